package com.mitetia.loveasmr.billing;

public interface BillingPurchaseCallback {
    void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
}
