package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingPurchase;
import com.mitetia.loveasmr.billing.BillingPurchaseCallback;
import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.util.Notifier;

/**
 * Reports a failed purchase with the billing result's message. A successful purchase has no action
 * here.
 */
class PurchaseListener implements BillingPurchaseCallback {
    final PurchaseClickListener parent;

    PurchaseListener(PurchaseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {
        if (result.isFailure()) {
            Notifier.showToast(parent.activity, "Purchase failed: " + result.getMessage());
        }
    }
}
