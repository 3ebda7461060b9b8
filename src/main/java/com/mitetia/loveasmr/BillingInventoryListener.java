package com.mitetia.loveasmr;

import com.mitetia.loveasmr.billing.BillingInventory;
import com.mitetia.loveasmr.billing.BillingQueryCallback;
import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.util.Notifier;

/**
 * Applies owned purchases from the inventory query. Owning either SKU hides ads and sets premium.
 */
class BillingInventoryListener
    implements BillingQueryCallback
{

    final BillingSetupListener setupListener;

    BillingInventoryListener(BillingSetupListener billingsetuplistener)
    {
        super();
        setupListener = billingsetuplistener;
    }

    @Override
    public void onQueryFinished(BillingResult billingresult, BillingInventory billinginventory)
    {
        // A failed query changes nothing, so premium is neither granted nor taken away.
        if (!billingresult.isFailure())
        {
            StringBuilder stringbuilder = new StringBuilder("UPGRADE: ");
            String s;
            // Logs "UPGRADE: YES" or "UPGRADE: NO". The TEST line below follows the same pattern.
            if (billinginventory.hasPurchase("com.mitetia.loveasmr.removeads"))
                s = "YES";
            else
                s = "NO";
            Notifier.logWarning(stringbuilder.append(s).toString());
            StringBuilder stringbuilder1 = new StringBuilder("TEST: ");
            String s1;
            if (billinginventory.hasPurchase("android.test.purchased"))
                s1 = "YES";
            else
                s1 = "NO";
            Notifier.logWarning(stringbuilder1.append(s1).toString());
            if (billinginventory.hasPurchase("com.mitetia.loveasmr.removeads"))
            {
                setupListener.activity.hideAds();
                ((Global)setupListener.activity.getApplication()).setPremium(true);
            }
            // The test SKU unlocks premium exactly like the real one. It is then handed to
            // consume, whose result BillingConsumeListener reports.
            if (billinginventory.hasPurchase("android.test.purchased"))
            {
                setupListener.activity.hideAds();
                ((Global)setupListener.activity.getApplication()).setPremium(true);
                setupListener.activity.billingHelper.consume(billinginventory.getPurchase("android.test.purchased"), new BillingConsumeListener(this));
            }
        }
    }
}
