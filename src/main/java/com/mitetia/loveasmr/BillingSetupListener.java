package com.mitetia.loveasmr;

import java.util.ArrayList;

import com.mitetia.loveasmr.billing.BillingResult;
import com.mitetia.loveasmr.billing.BillingSetupCallback;
import com.mitetia.loveasmr.util.ErrorHandler;
import com.mitetia.loveasmr.util.Notifier;

/**
 * Starts the inventory query, but only after in-app billing setup has succeeded.
 */
class BillingSetupListener
    implements BillingSetupCallback
{

    final CoreActivity activity;

    BillingSetupListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult billingresult)
    {
        if (!billingresult.isSuccess())
        {
            Notifier.logWarning("In-app billing setup failed.");
            return;
        }
        Notifier.logWarning("In-app billing setup OK.");
        // These are the same two SKUs that BillingInventoryListener and PurchaseFinishedListener
        // check.
        ArrayList arraylist = new ArrayList();
        arraylist.add("com.mitetia.loveasmr.removeads");
        arraylist.add("android.test.purchased");
        // Query exceptions are logged through ErrorHandler. Setup then ends without an inventory,
        // so the ads stay as they are.
        try
        {
            activity.billingHelper.queryInventory(true, arraylist, new BillingInventoryListener(this));
            return;
        }
        catch (IllegalStateException ex)
        {
            ErrorHandler.logException(activity, ex);
            return;
        }
        catch (NullPointerException ex2)
        {
            ErrorHandler.logException(activity, ex2);
        }
    }
}
