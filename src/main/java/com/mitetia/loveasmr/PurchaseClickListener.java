/*
 * Starts the purchase flow for the remove-ads product from the upgrade dialog. The result goes to
 * PurchaseListener, and the user id is attached as the extra string.
 */
package com.mitetia.loveasmr;

import android.content.DialogInterface;

/**
 * Click listener for dialog upgrade button.
 */
class PurchaseClickListener implements DialogInterface.OnClickListener {
    final DetailActivity activity;

    PurchaseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.billingHelper.launchPurchase(activity, "com.mitetia.loveasmr.removeads", 10001,
                new PurchaseListener(this), "userid: " + ((Global) activity.getApplicationContext()).getUserId());
    }
}
