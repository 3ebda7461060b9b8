package com.mitetia.loveasmr;

import android.view.View;

class RetryClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    RetryClickListener(CoreActivity activity)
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
