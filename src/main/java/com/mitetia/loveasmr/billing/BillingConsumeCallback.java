package com.mitetia.loveasmr.billing;

public interface BillingConsumeCallback {
    void onConsumeFinished(BillingPurchase purchase, BillingResult result);
}
