/*
 * Handles the inventory query started after billing setup. It logs ownership of the two product
 * ids, marks the app premium and hides ads when either is owned, and consumes the test product.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingInventory;
import com.mitetia.loveasmr.billing.BillingQueryCallback;
import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.util.Notifier;

class BillingQueryListener implements BillingQueryCallback {
    final BillingSetupListener2 parent;

    BillingQueryListener(BillingSetupListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onQueryFinished(BillingResult result, BillingInventory inv) {
        // On a failed query nothing changes, so premium status stays as it was before.
        if (!result.isFailure()) {
            Notifier.logWarning("UPGRADE: " + (inv.hasPurchase("com.mitetia.loveasmr.removeads") ? "YES" : "NO"));
            Notifier.logWarning("TEST: " + (inv.hasPurchase("android.test.purchased") ? "YES" : "NO"));
            // Both blocks can run for one inventory. hideAds and setPremium(true) then simply
            // repeat.
            if (inv.hasPurchase("com.mitetia.loveasmr.removeads")) {
                // Mark the user as premium
                parent.activity.hideAds();
                ((Global) parent.activity.getApplication()).setPremium(true);
            }
            if (inv.hasPurchase("android.test.purchased")) {
                // Mark the user as premium and consume the test purchase
                parent.activity.hideAds();
                ((Global) parent.activity.getApplication()).setPremium(true);
                // The consume result is reported by BillingConsumeListener2.
                parent.activity.billingHelper.consume(
                        inv.getPurchase("android.test.purchased"),
                        new BillingConsumeListener2(this));
            }
        }
    }

}
