package com.mitetia.loveasmr.billing;

public class BillingPurchase {
    final String sku;

    BillingPurchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
