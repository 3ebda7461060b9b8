package com.mitetia.loveasmr;

/**
 * Shows the interstitial as soon as it loads, so each load triggered from AdDelayRunnable shows an
 * ad without a separate step. Closing the ad does nothing.
 */
class DetailAdListener extends com.google.android.gms.ads.AdListener {
    final DetailActivity activity;

    DetailAdListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
    }
}
