package com.mitetia.loveasmr;

/**
 * Ad listener that reacts to no event. onAdLoaded has an empty body.
 */
class AdLoadedListener
    extends com.google.android.gms.ads.AdListener
{

    final CoreActivity activity;

    AdLoadedListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
    }
}
