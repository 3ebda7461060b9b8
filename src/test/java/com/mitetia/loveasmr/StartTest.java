package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends HostedTest {

    /**
     * This counts the users the backend holds, read by reflection.
     */
    int users() {
        return ((Map) ReflectionHelpers.getField(backend, "users")).size();
    }

    @Test
    public void startRegistersOnceAndOpensCore() throws Exception {
        int seeded = users();
        CoreActivity core = startApp();
        assertFalse(core.isFinishing());
        int id = app.getUserId();
        // Starting the app registers exactly one new user.
        assertEquals(seeded + 1, users());
        assertTrue(id > 7 && !app.getToken().isEmpty());
        // a restart with the stored user does not register again
        startApp();
        assertEquals(id, app.getUserId());
        assertEquals(seeded + 1, users());
    }

    @Test
    public void offlineRetryAndReconnect() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is kept to bring the network back later. A null active network reads as offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main.connectionErrorView));
        click(main, R.id.retryButton);
        // A retry while still offline keeps the error shown.
        assertTrue(shown(main.connectionErrorView));
        shadowOf(cm).setActiveNetworkInfo(online);
        click(main, R.id.retryButton);
        assertFalse(shown(main.connectionErrorView));
        // Once online, a retry leaves the start screen for the core screen.
        await(() -> main.isFinishing());
        assertEquals(CoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(again.connectionErrorView));
        shadowOf(cm).setActiveNetworkInfo(online);
        // This time there is no retry: the connectivity broadcast alone must end the start screen.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> again.isFinishing());
        assertFalse(shown(again.connectionErrorView));
    }

    @Test
    public void newerApiLevelRequiresUpdate() throws Exception {
        ((JSONObject) ReflectionHelpers.getField(backend, "config")).put("api_level", Global.apiLevel + 1);
        // With the required api_level one past the app's own, the start screen must show the
        // update dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.mitetia.loveasmr", store.getDataString());
        // Once an update is needed, the app neither registers nor opens anything else.
        assertFalse(app.isRegistered());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
