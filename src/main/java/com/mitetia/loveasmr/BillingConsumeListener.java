package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingConsumeCallback;
import com.mitetia.loveasmr.billing.BillingPurchase;
import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.util.Notifier;

/**
 * Reports the result of consuming the test purchase as a toast on the setup listener's activity.
 */
class BillingConsumeListener
    implements BillingConsumeCallback
{

    final BillingInventoryListener inventoryListener;

    BillingConsumeListener(BillingInventoryListener billinginventorylistener)
    {
        super();
        inventoryListener = billinginventorylistener;
    }

    @Override
    public void onConsumeFinished(BillingPurchase billingpurchase, BillingResult billingresult)
    {
        // The error text has no space after "TEST". Example: "TESTconsume error. " followed by the
        // result message.
        if (billingresult.isSuccess())
            Notifier.showToast(inventoryListener.setupListener.activity, "TEST consume success");
        else
            Notifier.showToast(inventoryListener.setupListener.activity, (new StringBuilder()).append("TEST").append("consume error. ").append(billingresult.getMessage()).toString());
    }
}
