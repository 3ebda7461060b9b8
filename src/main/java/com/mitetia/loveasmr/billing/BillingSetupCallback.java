package com.mitetia.loveasmr.billing;

public interface BillingSetupCallback {
    void onSetupFinished(BillingResult result);
}
