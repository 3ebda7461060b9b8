package com.mitetia.loveasmr.billing;

public interface BillingQueryCallback {
    void onQueryFinished(BillingResult result, BillingInventory inventory);
}
