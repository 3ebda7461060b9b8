package com.mitetia.loveasmr;

import android.content.DialogInterface;

class UpgradeDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final UpgradeClickListener clickListener;

    UpgradeDialogListener(UpgradeClickListener upgradeclicklistener)
    {
        super();
        clickListener = upgradeclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Attached only as the positive button, so the button index is not checked.
        clickListener.activity.purchaseAdRemoval();
    }
}
