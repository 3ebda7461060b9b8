package com.mitetia.loveasmr;

import android.view.View;

class ReloadClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    ReloadClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openPlayingDetail();
    }
}
