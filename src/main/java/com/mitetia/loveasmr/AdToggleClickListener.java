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
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both switch to VISIBLE.
        if (activity.adView.getVisibility() == View.VISIBLE) {
            // Only hiding is tracked as an event. Showing the ad again is not tracked.
            activity.adView
                .setVisibility(
                    View.GONE
                );
            ((Global) activity.getApplication())
                .trackEvent(
                    "core_ad",
                    "hide"
                );
        } else {
            activity.adView
                .setVisibility(
                    View.VISIBLE
                );
        }
    }
}
