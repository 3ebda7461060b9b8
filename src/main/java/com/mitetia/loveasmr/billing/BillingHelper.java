package com.mitetia.loveasmr.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.PlayStore;

import java.util.List;

/**
 * In-app billing: asks Google Play's billing service (PlayStore) and hands each answer
 * to its callback on the main thread.
 */
public class BillingHelper {
    final Context context;
    final String publicKey;
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean setupDone;
    boolean busy;

    public BillingHelper(Context context, String base64PublicKey) {
        this.context = context;
        this.publicKey = base64PublicKey;
    }

    public void startSetup(final BillingSetupCallback listener) {
        busy = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                busy = false;
                setupDone = true;
                listener.onSetupFinished(new BillingResult(true, "Setup successful."));
            }
        });
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public boolean isBusy() {
        return busy;
    }

    // The store answers with every item the user owns; the SKU list only asks for details, which are not kept.
    public void queryInventory(boolean querySkuDetails, List<String> moreSkus, final BillingQueryCallback listener) {
        busy = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                BillingInventory inventory = new BillingInventory();
                for (String sku : PlayStore.getOwnedSkus()) {
                    inventory.purchases.put(sku, new BillingPurchase(sku));
                }
                busy = false;
                listener.onQueryFinished(new BillingResult(true, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void consume(final BillingPurchase purchase, final BillingConsumeCallback listener) {
        busy = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean consumed = PlayStore.consume(purchase.getSku());
                busy = false;
                if (consumed) {
                    listener.onConsumeFinished(purchase, new BillingResult(true, "Successful consume of sku " + purchase.getSku()));
                } else {
                    listener.onConsumeFinished(purchase, new BillingResult(false, "Error consuming sku " + purchase.getSku() + ": item not owned"));
                }
            }
        });
    }

    public void launchPurchase(Activity activity, final String sku, int requestCode,
                               final BillingPurchaseCallback listener, final String payload) {
        busy = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean paid = PlayStore.purchase(sku, payload);
                busy = false;
                if (paid) {
                    listener.onPurchaseFinished(new BillingResult(true, "Success"), new BillingPurchase(sku));
                } else {
                    listener.onPurchaseFinished(new BillingResult(false, "Purchase not completed: payment was not made"), null);
                }
            }
        });
    }

    // The store's purchase flow answers in launchPurchase, never through an activity result.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        setupDone = false;
        busy = false;
    }
}
