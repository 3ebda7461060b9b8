/*
 * Receives the result of in-app billing setup. On failure it only logs a warning. On success it
 * asks the activity's billing helper to query the inventory for the remove-ads product and the
 * platform test product. The answer goes to a PurchaseQueryListener, which holds this object to
 * reach the activity.
 */
package com.mitetia.loveasmr;

import java.util.ArrayList;
import java.util.List;

import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.billing.BillingSetupCallback;
import com.mitetia.loveasmr.util.Notifier;

class BillingSetupListener3 implements BillingSetupCallback {
    final MainActivity activity;

    BillingSetupListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            Notifier.logWarning("In-app billing setup failed.");
        } else {
            Notifier.logWarning("In-app billing setup OK.");
            List<String> purchases = new ArrayList<>();
            purchases.add("com.mitetia.loveasmr.removeads");
            purchases.add("android.test.purchased");
            activity.billingHelper.queryInventory(true, purchases, new PurchaseQueryListener(this));
        }
    }
}
