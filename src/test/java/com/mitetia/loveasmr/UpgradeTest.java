package com.mitetia.loveasmr;

import static com.mitetia.loveasmr.DetailTest.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;

import com.android.vending.billing.PlayStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UpgradeTest extends HostedTest {
    static final String SKU = "com.mitetia.loveasmr.removeads";

    /**
     * PlayStore's owned set is static, so it is cleared after each test so that a grant cannot
     * carry into the next.
     */
    @After
    public void clearStore() {
        PlayStore.clearForTest();
    }

    @Test
    public void upgrade() throws Exception {
        CoreActivity core = startApp();
        click(core, R.id.upgradeButton);
        continueUnpaid();
        // While unpaid, the ad and the upgrade button both stay.
        assertTrue(shown(core.adView) && shown(core.upgradeButton));
        // owned in the store: the next start of the main screen finds it
        PlayStore.grantForTest(SKU);
        CoreActivity next = Robolectric.buildActivity(CoreActivity.class).setup().get();
        await(() -> app.isPremium() && !shown(next.adView) && !shown(next.upgradeButton));
    }

    @Test
    public void playlistCap() throws Exception {
        startApp();
        // a free user may keep 3 items
        for (int i = 1; i <= 3; i++) {
            add(open(i));
        }
        DetailActivity fourth = open(4);
        checkAudio(fourth);
        click(fourth, R.id.addToPlaylistButton);
        continueUnpaid();
        // The fourth item is refused, so its add button stays off.
        assertFalse(fourth.addToPlaylistButton.isActivated());
        assertEquals(3, open(5).duration);
        // owned in the store: the detail screen finds it and lets a fourth in
        PlayStore.grantForTest(SKU);
        DetailActivity premium = open(4);
        await(() -> app.isPremium());
        add(premium);
        assertEquals(4, open(5).duration);
    }

    // the upgrade dialog's Continue starts the purchase, which the store answers unpaid
    void continueUnpaid() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> String.valueOf(toast()).startsWith("Purchase failed"));
        assertFalse(app.isPremium());
    }

    static void add(DetailActivity d) throws Exception {
        checkAudio(d);
        // The count is taken first so that a toast from an earlier step cannot end the wait.
        int toasts = ShadowToast.shownToastCount();
        click(d, R.id.addToPlaylistButton);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Added to your playlist", toast());
    }
}
