package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingPurchase;
import com.mitetia.loveasmr.billing.BillingPurchaseCallback;
import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.util.Notifier;

/**
 * Applies a finished purchase. The real SKU and the test SKU both hide ads and set premium.
 */
class PurchaseFinishedListener
    implements BillingPurchaseCallback
{

    final CoreActivity activity;

    PurchaseFinishedListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult billingresult, BillingPurchase billingpurchase)
    {
        // Failure is checked first. The toast reads "Purchase failed: " followed by the result
        // message.
        if (billingresult.isFailure())
        {

            Notifier.showToast(activity, (new StringBuilder()).append("Purchase ").append("failed: ").append(billingresult.getMessage()).toString());

        } else
        if (billingpurchase.getSku().equals("com.mitetia.loveasmr.removeads"))
        {
            Notifier.showToast(activity, "Purchase success.");
            activity.hideAds();
            ((Global)activity.getApplication()).setPremium(true);
        }
        else
        if (billingpurchase.getSku().equals("android.test.purchased"))
        {
            // A successful purchase of any other SKU shows nothing and changes nothing.
            Notifier.showToast(activity, "TEST Purchase success.");
            activity.hideAds();
            ((Global)activity.getApplication()).setPremium(true);
        }
    }
}
