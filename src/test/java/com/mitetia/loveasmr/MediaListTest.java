package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MediaListTest extends HostedTest {

    ExploreFragment ex;

    View row() {
        return ex.resultList.getAdapter().getView(0, null, ex.resultList);
    }

    // the count and whether the heart is filled
    static String heart(Button like) {
        // The count is the text before the first space.
        return like.getText().toString().split(" ")[0] + (like.isActivated() ? " liked" : "");
    }

    // the heart turns as the request starts
    static void tap(Button like, String shows) throws Exception {
        like.performClick();
        // The heart updates before the server answers, so this only waits for the view.
        await(() -> shows.equals(heart(like)));
    }

    // pulls the list to refresh until the server's answer shows the heart as given
    Button fromServer(boolean liked) throws Exception {
        // SwipeRefreshLayout's listener is read through reflection and called as a pull would call
        // it.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(ex.refreshLayout, "mListener");
        Button[] like = new Button[1];
        pull.onRefresh();
        await(() -> {
            if (ex.resultList.getAdapter() == null) return false;
            like[0] = (Button) row().findViewById(R.id.btnListLike);
            if (like[0].isActivated() == liked) return true;
            // The answer may predate the change, so the list is pulled again until it shows it.
            pull.onRefresh();
            return false;
        });
        return like[0];
    }

    @Test
    public void opensAndLikesMedia() throws Exception {
        CoreActivity core = startApp();
        ex = ExploreTest.start(core);
        ex.searchInput.setText("ocean");
        click(core, R.id.bExploreQuerySubmit);
        ExploreTest.results(ex, 1);

        row().performClick();
        Intent open = shadowOf(core).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(12, open.getIntExtra("id", 0));
        assertEquals("Oc7wE1fGt9S", open.getStringExtra("video_id"));
        row().findViewById(R.id.imgListAvatar).performClick();
        open = shadowOf(core).getNextStartedActivity();
        assertEquals(ArtistDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("user_id", 0));

        Button like = (Button) row().findViewById(R.id.btnListLike);
        assertEquals("38", heart(like));
        tap(like, "39 liked");
        like = fromServer(true);
        assertEquals("39 liked", heart(like));
        tap(like, "38");
        like = fromServer(false);

        // a like the server refuses is put back
        app.setToken("expired");
        like.performClick();
        await(() -> "Error liking".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("38", heart(like));
    }
}
