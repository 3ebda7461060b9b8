package com.mitetia.loveasmr.billing;

import java.util.HashMap;
import java.util.Map;

/** The purchases the store says the user owns. */
public class BillingInventory {
    final Map<String, BillingPurchase> purchases = new HashMap<String, BillingPurchase>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public BillingPurchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
