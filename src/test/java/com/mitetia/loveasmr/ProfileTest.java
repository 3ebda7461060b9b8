package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ProfileTest extends HostedTest {

    @Test
    public void profileTab() throws Exception {
        CoreActivity core = startApp();
        click(core, R.id.tabFive);
        ProfileFragment p = (ProfileFragment) ((FragmentListAdapter) core.pager.getAdapter()).getItem(4);
        await(() -> p.likesList.getAdapter() != null);
        // a guest sees the account tab with the join button
        assertTrue(shown(p.accountLayout) && shown(p.joinButton) && !shown(p.loggedInLayout));
        // Each tab shows its own page and hides the others.
        p.historyTab.performClick();
        assertTrue(shown(p.historyRefresh) && !shown(p.accountLayout));
        p.likesTab.performClick();
        assertTrue(shown(p.likesRefresh) && !shown(p.historyRefresh));
        p.accountTab.performClick();

        p.aboutSyncButton.performClick();
        assertEquals("Retrieve Account", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        p.shareButton.performClick();
        Intent share = shadowOf(core).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text carries the app's store id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.mitetia.loveasmr"));

        p.joinButton.performClick();
        assertEquals("join", shadowOf(core).getNextStartedActivityForResult().intent.getStringExtra("type"));
        // log in to the existing account and return to the profile
        p.syncButton.performClick();
        Intent in = shadowOf(core).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("login", in.getStringExtra("type"));
        // Robolectric only records the started activity, so the login screen is built here from
        // the same intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, in).setup().get();
        login.loginUsernameInput.setText("listener");
        login.loginPasswordInput.setText("listen123");
        login.loginButton.performClick();
        await(login::isFinishing);
        // The result must be handed back by hand for the profile to reload as the signed-in user.
        shadowOf(core).receiveResult(in, Activity.RESULT_OK, null);
        await(() -> p.usernameInput.getText().toString().equals("Sleepy Listener"));
        assertTrue(shown(p.loggedInLayout) && !shown(p.joinButton));
        // the page made again after moving away shows the same account
        click(core, R.id.tabOne);
        click(core, R.id.tabFive);
        await(() -> p.usernameInput.getText().toString().equals("Sleepy Listener"));
        p.accountTab.performClick();

        // an empty username is refused; a new one is kept by the server, as a refresh shows
        p.usernameInput.setText(" ");
        // This is checked with no wait, so the blank name is refused before any answer from the
        // server.
        p.updateButton.performClick();
        assertEquals("Username is required", ShadowToast.getTextOfLatestToast());
        p.usernameInput.setText("Night Owl");
        p.emailInput.setText("owl@example.com");
        p.updateButton.performClick();
        await(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()) && p.updateButton.isEnabled());
        // The fields are emptied so that only the refresh can fill them again. The refresh runs
        // through SwipeRefreshLayout's private mListener, which has no getter.
        p.usernameInput.setText("");
        p.emailInput.setText("");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(p.likesRefresh, "mListener")).onRefresh();
        await(() -> p.usernameInput.getText().toString().equals("Night Owl"));
        assertEquals("owl@example.com", p.emailInput.getText().toString());

        // another user's profile shows that user, not the signed-in one
        ProfileFragment other = new ProfileFragment();
        Bundle args = new Bundle();
        args.putInt("user_id", 6);
        other.setArguments(args);
        // commit() runs later, so the new fragment's views may not exist at first, hence the null
        // check.
        core.getSupportFragmentManager().beginTransaction().add(android.R.id.content, other).commit();
        await(() -> other.usernameInput != null && other.usernameInput.getText().toString().equals("Moderator"));
    }
}
