package com.mitetia.loveasmr;

/**
 * Shows the interstitial as soon as it loads. Nothing happens when it is closed.
 */
class AdEventListener extends com.google.android.gms.ads.AdListener {

    final CoreActivity activity;

    AdEventListener(CoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // An IllegalStateException from show is caught and ignored, so a failed show makes no
        // sound or log.
        try {
            if (activity.interstitialAd != null) {
                activity.interstitialAd
                    .show();
            }
        }
        catch (IllegalStateException ex) {
        }
    }

    @Override
    public void onAdClosed() {
    }
}
