/*
 * Runs when the billing helper finishes setup. On success it asks for the inventory of two product
 * ids, with the result handled by BillingQueryListener; on failure it only logs.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.billing.BillingSetupCallback;
import com.mitetia.loveasmr.util.Notifier;

import java.util.ArrayList;

class BillingSetupListener2 implements BillingSetupCallback {
    final DetailActivity activity;

    BillingSetupListener2(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            Notifier.logWarning("In-app billing setup failed.");
        } else {
            Notifier.logWarning("In-app billing setup OK.");
            ArrayList<String> sku = new ArrayList<String>();
            sku.add("com.mitetia.loveasmr.removeads");
            sku.add("android.test.purchased");
            // If the helper is busy or setup is not marked done, the query is skipped and this
            // class does not retry it.
            if (!activity.billingHelper.isBusy() && activity.billingHelper.isSetupDone()) {
                activity.billingHelper.queryInventory(true, sku, new BillingQueryListener(this));
            }
        }
    }

}
