package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.mitetia.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ArtistsTest extends HostedTest {

    ArtistsFragment artists;

    View row(int i) {
        return artists.artistsGrid.getAdapter().getView(i, null, artists.artistsGrid);
    }

    void loaded(int count) throws Exception {
        await(() -> artists.artistsGrid.getAdapter() != null && artists.artistsGrid.getAdapter().getCount() == count);
    }

    @Test
    public void listsSearchesPinsAndOpensArtists() throws Exception {
        // eight more artists than the seed has, so the list has a second page
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/com/mitetia/backend/seed.json")), "UTF-8"));
        JSONArray users = seed.getJSONArray("users");
        // Ids 20 to 27, eight artists named "Artist 20" and up.
        for (int id = 20; id < 28; id++) {
            users.put(new JSONObject().put("id", id).put("type", 2).put("name", "Artist " + id));
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes("UTF-8"));
        // The server reads its seed at start, so it is restarted with the property set. The
        // property is cleared right after, so only this start sees it.
        backend.stop();
        System.setProperty("backend.seed", file.getPath());
        backend = BackendServer.start();
        System.clearProperty("backend.seed");
        // The app is pointed at the new server's address, which can differ from the old one.
        Global.apiBase = backend.baseUrl();

        CoreActivity core = startApp();
        click(core, R.id.tabTwo);
        artists = (ArtistsFragment) ((FragmentListAdapter) core.pager.getAdapter()).getItem(1);
        // the grid asks for the next page as it scrolls near the end
        loaded(13);
        assertEquals("Artist 20", ((TextView) row(0).findViewById(R.id.txtAvatarName)).getText().toString());
        assertEquals("Tingle Lab", ((TextView) row(12).findViewById(R.id.txtAvatarName)).getText().toString());

        artists.searchInput.setText("tingle");
        click(core, R.id.btnArtistsSearch);
        loaded(1);
        View pin = row(0).findViewById(R.id.btnAvatarPin);
        assertFalse(pin.isActivated());
        pin.performClick();
        assertTrue(pin.isActivated());
        await(() -> "Tingle Lab pinned".equals(ShadowToast.getTextOfLatestToast()));
        // mListener is private in SwipeRefreshLayout. Reading it by reflection runs the same
        // listener a pull runs.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(artists.refreshLayout, "mListener");
        pull.onRefresh();
        loaded(1);
        // The row is rebuilt after the refresh, so the pin state shown comes from the reloaded
        // list.
        pin = row(0).findViewById(R.id.btnAvatarPin);
        assertTrue(pin.isActivated());
        pin.performClick();
        assertFalse(pin.isActivated());
        await(() -> "Tingle Lab unpinned".equals(ShadowToast.getTextOfLatestToast()));

        row(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ArtistDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Tingle Lab has user_id 3 in the seed.
        assertEquals(3, open.getIntExtra("user_id", 0));
        assertEquals("Tingle Lab", open.getStringExtra("user_name"));
    }
}
