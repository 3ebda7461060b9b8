/*
 * Receives the inventory query started after billing setup and records on Global whether the
 * remove-ads product is owned. It reaches the activity through the setup listener that created it.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingInventory;
import com.mitetia.loveasmr.billing.BillingQueryCallback;
import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.util.Notifier;

class PurchaseQueryListener implements BillingQueryCallback {
    final BillingSetupListener3 parent;

    PurchaseQueryListener(BillingSetupListener3 parent) {
        this.parent = parent;
    }

    @Override
    public void onQueryFinished(BillingResult result, BillingInventory inventory) {
        // On failure the premium flag is not touched and keeps its earlier value. The test product
        // is only logged and never affects premium.
        if (result.isFailure()) {
            Notifier.showToast(parent.activity, "Purchase failed: " + result.getMessage());
        } else {
            Notifier.logWarning("UPGRADE: " + (inventory.hasPurchase("com.mitetia.loveasmr.removeads") ? "YES" : "NO"));
            Notifier.logWarning("TEST: " + (inventory.hasPurchase("android.test.purchased") ? "YES" : "NO"));
            ((Global) parent.activity.getApplication()).setPremium(inventory.hasPurchase("com.mitetia.loveasmr.removeads"));
        }
    }
}
