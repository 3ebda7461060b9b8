package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mitetia.loveasmr.adapter.PlaylistAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PlaylistTest extends HostedTest {
    PlaylistFragment tab;

    PlaylistAdapter list() {
        return (PlaylistAdapter) tab.playlistView.getAdapter();
    }

    /**
     * Ids are joined with no separator, so the expected strings hold only while every id is one
     * digit: ids 1 and 2 give "12".
     */
    String ids() {
        String ids = "";
        for (int i = 0; i < list().getCount(); i++) {
            ids += list().getItemAt(i).getId();
        }
        return ids;
    }

    View item(int position) {
        return list().getView(position, null, tab.playlistView);
    }

    // clicks a button of an item, then waits for the list the server answers
    void clickAndAwait(int position, int button, String ids) throws Exception {
        item(position).findViewById(button).performClick();
        await(() -> ids.equals(ids()));
    }

    @Test
    public void playlistTab() throws Exception {
        CoreActivity core = startApp();
        MusicServiceTest.add(app, 1, 2);
        // the page made, and its list shown, before the music service is bound
        app.musicService = null;
        core.pager.setCurrentItem(2);
        idle();
        tab = (PlaylistFragment) ((FragmentListAdapter) core.pager.getAdapter()).getItem(2);
        await(() -> list() != null && "12".equals(ids()));
        // A row is built while no service is bound, and this must not throw. The service is put
        // back on the next line.
        item(0);
        app.musicService = service;

        MusicServiceTest.add(app, 3);
        ReflectionHelpers.callInstanceMethod(tab.refreshLayout, "startRefresh");
        // The refresh must bring in the third item and then stop its spinner.
        await(() -> "123".equals(ids()) && !tab.refreshLayout.isRefreshing());

        tab.repeatButton.performClick();
        assertEquals("Repeat activated", ShadowToast.getTextOfLatestToast());
        assertTrue(app.isRepeatEnabled() && (boolean) ReflectionHelpers.getField(service, "repeat"));
        tab.shuffleButton.performClick();
        assertTrue(app.isShuffleEnabled() && (boolean) ReflectionHelpers.getField(service, "shuffle"));
        tab.shuffleButton.performClick();
        assertFalse(app.isShuffleEnabled() || (boolean) ReflectionHelpers.getField(service, "shuffle"));

        tab.playAllButton.performClick();
        await(() -> service.isPlaying());
        assertEquals(1, service.getSongId());
        assertTrue(shown(item(0).findViewById(R.id.btnPlaylistPlay)));
        assertFalse(shown(item(1).findViewById(R.id.btnPlaylistPlay)));
        // back from another screen, Next in the mini player moves the list's now-playing mark
        PlaylistAdapter shown = list();
        mainScreen.pause().resume();
        await(() -> list() != shown);
        MainScreenTest.settle(core);
        // This is a laid-out row, not one made by getView, so the checks below see whether the
        // shown row itself updates.
        View row = tab.playlistView.getChildAt(0);
        assertTrue(shown(row.findViewById(R.id.btnPlaylistPlay)));
        click(core, R.id.nextButton);
        await(() -> service.getSongId() == 2 && service.isPlaying());
        assertFalse(shown(row.findViewById(R.id.btnPlaylistPlay)));

        // From "123", Down on the first row gives "213". Up on the last row then moves 3 above 1,
        // giving "231".
        clickAndAwait(0, R.id.btnPlaylistDown, "213");
        clickAndAwait(2, R.id.btnPlaylistUp, "231");
        // two rows removed before the list takes the server's first answer
        View second = item(1);
        item(0).findViewById(R.id.btnPlaylistRemove).performClick();
        Thread.sleep(300);
        // This row was built for item 3 before the first removal. From "31", "1" is left only if
        // the row still acts on item 3 and not on what now sits at position 1.
        second.findViewById(R.id.btnPlaylistRemove).performClick();
        await(() -> "1".equals(ids()));
        assertEquals("Removed from your playlist", ShadowToast.getTextOfLatestToast());
        PlaylistAdapter before = list();
        tab.loadPlaylist();
        await(() -> list() != before);
        assertEquals("1", ids());

        item(0).performClick();
        Intent open = shadowOf(core).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
        item(0).findViewById(R.id.imgPlaylistAvatar).performClick();
        open = shadowOf(core).getNextStartedActivity();
        assertEquals(ArtistDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("user_id", 0));
    }
}
