/*
 * Shows a toast with the result of consuming the test purchase. It reaches the activity through
 * the chain query listener, then setup listener, then activity.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingConsumeCallback;
import com.mitetia.loveasmr.billing.BillingPurchase;
import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.util.Notifier;

class BillingConsumeListener2 implements BillingConsumeCallback {
    final BillingQueryListener parent;

    BillingConsumeListener2(BillingQueryListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConsumeFinished(BillingPurchase purchase, BillingResult result) {
        // On failure the toast includes the billing result's message.
        if (result.isSuccess()) {
            Notifier.showToast(parent.parent.activity, "TEST consume success");
        } else {
            Notifier.showToast(parent.parent.activity, "TESTconsume error. " + result.getMessage());
        }
    }

}
