package com.mitetia.loveasmr;

import android.app.AlertDialog;
import android.view.View;

class UpgradeClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    UpgradeClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * The click is tracked before the dialog opens, whatever the user then chooses. Cancel has no
     * listener and only closes the dialog.
     */
    @Override
    public void onClick(View view)
    {
        ((Global)activity.getApplication()).trackEvent("upgrade_core", "click");
        (new AlertDialog.Builder(activity)).setTitle("Upgrade").setMessage("Upgrade to get unlimited playlist, ablity to save/retrieve your account and remove all ads (except ads on videos, they're from YouTube).").setPositiveButton("Continue", new UpgradeDialogListener(this)).setNegativeButton("Cancel", null).create().show();
    }
}
