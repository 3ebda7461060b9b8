package com.mitetia.loveasmr;

import android.view.View;

class AdToggleClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    AdToggleClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.adView.getVisibility() == 0) {
            activity.adView
                .setVisibility(
                    8
                );
            ((Global) activity.getApplication())
                .trackEvent(
                    "core_ad",
                    "hide"
                );
        } else {
            activity.adView
                .setVisibility(
                    0
                );
        }
    }
}
