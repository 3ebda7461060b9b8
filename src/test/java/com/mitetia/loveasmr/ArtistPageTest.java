package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ArtistPageTest extends HostedTest {

    @Test
    public void artistPage() throws Exception {
        startApp();
        ArtistDetailsActivity a = open(false);
        assertEquals("Gentle Whispers", a.titleText.getText().toString());
        // Titles come in grid order, each followed by "|".
        assertEquals("Mouth Sounds and Whispers|Whispered Book Reading|Ear to Ear Whispers for Sleep|", titles(a));
        // the grid shows all of the first page and asks for the next, which adds nothing
        await(() -> a.page == 2 && !a.refreshLayout.isRefreshing());
        assertEquals(3, a.mediaGrid.getAdapter().getCount());
        // search by Enter, then clear
        a.searchInput.setText("book");
        a.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> "Whispered Book Reading|".equals(titles(a)));
        click(a, R.id.clearButton);
        await(() -> String.valueOf(titles(a)).startsWith("Mouth"));
        // sort by like count; a pull to refresh reloads it
        click(a, R.id.sortButton);
        // Item 2 of the sort dialog sorts by like count.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        String byLikes = "Whispered Book Reading|Ear to Ear Whispers for Sleep|Mouth Sounds and Whispers|";
        await(() -> byLikes.equals(titles(a)));
        ListAdapter first = a.mediaGrid.getAdapter();
        // startRefresh is private. Calling it by reflection runs the same path as a pull.
        ReflectionHelpers.callInstanceMethod(a.refreshLayout, "startRefresh");
        // A new adapter proves a reload happened, and the order has to survive it.
        await(() -> a.mediaGrid.getAdapter() != first && byLikes.equals(titles(a)) && !a.refreshLayout.isRefreshing());
        // the ad banner hides and shows again
        click(a, R.id.adToggleButton);
        assertFalse(shown(a.adView));
        click(a, R.id.adToggleButton);
        assertTrue(shown(a.adView));
        // pin, and the next visit loads the pin from the server; then unpin
        click(a, R.id.pinButton);
        await(() -> "Gentle Whispers pinned".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh activity, so its pin state can only come from the server.
        ArtistDetailsActivity b = open(true);
        click(b, R.id.pinButton);
        await(() -> "Gentle Whispers unpinned".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.pinButton.isActivated());
        // A third visit confirms the unpin reached the server.
        assertFalse(open(false).pinButton.isActivated());
    }

    // as the app's lists open an artist
    ArtistDetailsActivity open(boolean pinned) throws Exception {
        Intent intent = new Intent(app, ArtistDetailsActivity.class).putExtra("user_id", 1)
            .putExtra("user_name", "Gentle Whispers").putExtra("user_avatar", backend.baseUrl() + "/files/avatars/gentle-whispers.png");
        ArtistDetailsActivity a = Robolectric.buildActivity(ArtistDetailsActivity.class, intent).setup().get();
        // Waits for both the list and the expected pin state, which arrive separately.
        await(() -> titles(a) != null && a.pinButton.isActivated() == pinned);
        return a;
    }

    /**
     * Returns null until an adapter is set, so await can wait for the load. Three rows A, B, C
     * give "A|B|C|".
     */
    static String titles(ArtistDetailsActivity a) {
        ListAdapter list = a.mediaGrid.getAdapter();
        if (list == null) {
            return null;
        }
        String titles = "";
        for (int i = 0; i < list.getCount(); i++) {
            titles += ((TextView) list.getView(i, null, a.mediaGrid).findViewById(R.id.txtListTitle)).getText() + "|";
        }
        return titles;
    }
}
