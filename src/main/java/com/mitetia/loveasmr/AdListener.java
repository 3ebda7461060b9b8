package com.mitetia.loveasmr;

class AdListener extends com.google.android.gms.ads.AdListener {
    final DetailActivity activity;

    AdListener(DetailActivity activity) {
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
