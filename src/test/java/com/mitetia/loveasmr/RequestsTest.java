package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitetia.loveasmr.extensions.RatioImage;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Requests tab; its helpers serve NewRequestTest too. */
public class RequestsTest extends HostedTest {

    /**
     * The Requests page is at index 3 of the pager. The wait ends once its category grid has an
     * adapter.
     */
    static RequestsFragment tab(CoreActivity core) throws Exception {
        core.pager.setCurrentItem(3);
        RequestsFragment tab = (RequestsFragment) ((FragmentListAdapter) core.pager.getAdapter()).getItem(3);
        await(() -> tab.categoriesGrid.getAdapter() != null);
        return tab;
    }

    /** Opens a category of the grid: 0 Artists, 1 Features, 2 General. */
    static void choose(RequestsFragment tab, int i) throws Exception {
        tab.categoriesGrid.getAdapter().getView(i, null, tab.categoriesGrid).performClick();
        await(() -> tab.requestsList.getAdapter() != null);
    }

    /**
     * This runs the refresh through SwipeRefreshLayout's private mListener, as a swipe would.
     */
    static void refresh(RequestsFragment tab) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(tab.refreshLayout, "mListener")).onRefresh();
        await(() -> tab.requestsList.getAdapter() != null);
    }

    static View item(RequestsFragment tab, int i) {
        return tab.requestsList.getAdapter().getView(i, null, tab.requestsList);
    }

    static View reply(View item, int i) {
        return ((ViewGroup) item.findViewById(R.id.layRequestReplies)).getChildAt(i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * This signs in through the login screen itself, and is done once that screen finishes.
     */
    static void login(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
            new Intent().putExtra("source", "volunteer").putExtra("type", "login")).setup().get();
        login.loginUsernameInput.setText(name);
        login.loginPasswordInput.setText(password);
        login.loginButton.performClick();
        await(login::isFinishing);
    }

    /** Asks the backend directly, as the app's user. */
    String api(String call, String query) throws Exception {
        // The query is appended as it is, so every call here starts it with "&".
        URL url = new URL(new ApiRequest(app, null).buildUrl("/api/" + call) + query);
        // "\\A" makes the whole body one token, so an empty body would make next() throw.
        try (Scanner in = new Scanner(url.openStream()).useDelimiter("\\A")) {
            return in.next();
        }
    }

    @Test
    public void categoriesRequestsPagesRefreshAndBack() throws Exception {
        CoreActivity core = startApp();
        RequestsFragment tab = tab(core);
        assertEquals(3, tab.categoriesGrid.getAdapter().getCount());
        assertEquals("General Talk", text(tab.categoriesGrid.getAdapter().getView(2, null, null), R.id.tProfileAlbumTitle));
        // a category's cover, and a ratio image made in code, keep the width to height ratio of 2:1
        RatioImage made = new RatioImage(app);
        made.setImageResource(R.drawable.def_image);
        for (View image : new View[] {tab.categoriesGrid.getAdapter().getView(0, null, null).findViewById(R.id.iProfileAlbumCover), made}) {
            // At an exact width of 200, the 2:1 ratio gives a height of 100.
            image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            assertEquals(100, image.getMeasuredHeight());
        }
        // Ten new requests fill a whole first page of 10, which pushes the older request to the
        // second page.
        for (int i = 0; i < 10; i++) {
            api("requestNew", "&category=General&title=T" + i + "&text=x");
        }
        choose(tab, 2);
        assertEquals("General", tab.categoryTitle.getText().toString());
        // the next page loads as the list is scrolled to its end
        tab.requestsList.setSelection(9);
        await(() -> tab.requestsList.getAdapter().getCount() == 11);
        View old = item(tab, 10);
        assertEquals("Welcome to the forum", text(old, R.id.txtRequestListTitle));
        assertEquals("Rain sounds every night for me.", text(reply(old, 0), R.id.txtRequestListText));
        api("requestNew", "&category=General&title=Fresh&text=x");
        refresh(tab);
        // After a refresh, the newest request comes first.
        assertEquals("Fresh", text(item(tab, 0), R.id.txtRequestListTitle));
        click(core, R.id.btnRequestCategories);
        assertTrue(shown(tab.categoriesGrid));
        assertFalse(shown(tab.refreshLayout));
        assertEquals("Forum", tab.categoryTitle.getText().toString());
    }

    @Test
    public void likeTogglesBack() throws Exception {
        RequestsFragment tab = tab(startApp());
        choose(tab, 1);
        TextView like = item(tab, 0).findViewById(R.id.btnRequestListLike);
        like.performClick();
        // The count moves from 7 to 8 and back to 7, both on the row and on the server.
        await(() -> like.isActivated() && like.getText().toString().startsWith("8 ")
            && api("requests", "&category=Features").contains("\"likecount\":8"));
        like.performClick();
        await(() -> !like.isActivated() && like.getText().toString().startsWith("7 ")
            && api("requests", "&category=Features").contains("\"likecount\":7"));
    }

    @Test
    public void deleteOnlyOwnOrAsAdmin() throws Exception {
        RequestsFragment tab = tab(startApp());
        choose(tab, 0);
        // another's request: no delete buttons, and the server refuses
        View request = item(tab, 0);
        assertFalse(shown(request.findViewById(R.id.btnRequestListDelete)));
        assertFalse(shown(reply(request, 0).findViewById(R.id.btnReplyDelete)));
        // The button is clicked though hidden, so the refusal comes from the server, and the row
        // stays.
        request.findViewById(R.id.btnRequestListDelete).performClick();
        await(() -> "You can only delete your own requests".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(request));
        // its author deletes it
        login("listener", "listen123");
        refresh(tab);
        request = item(tab, 0);
        // The request's author may not delete a reply written by someone else.
        assertFalse(shown(reply(request, 0).findViewById(R.id.btnReplyDelete)));
        request.findViewById(R.id.btnRequestListDelete).performClick();
        await(() -> "Request deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The list is empty both at once and after a reload, so the deletion reached the server.
        assertEquals(0, tab.requestsList.getAdapter().getCount());
        refresh(tab);
        assertEquals(0, tab.requestsList.getAdapter().getCount());
        // an admin deletes another's reply
        login("admin", "admin123");
        choose(tab, 2);
        View delete = reply(item(tab, 0), 0).findViewById(R.id.btnReplyDelete);
        assertTrue(shown(delete));
        delete.performClick();
        await(() -> "Reply deleted".equals(ShadowToast.getTextOfLatestToast()));
        refresh(tab);
        assertEquals(0, ((ViewGroup) item(tab, 0).findViewById(R.id.layRequestReplies)).getChildCount());
    }

    @Test
    public void newRequestAsksToJoinFirst() throws Exception {
        CoreActivity core = startApp();
        choose(tab(core), 0);
        click(core, R.id.btnRequestNew);
        Intent join = shadowOf(core).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("join", join.getStringExtra("type"));
    }
}
