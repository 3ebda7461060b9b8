package com.mitetia.loveasmr;

class AdListener extends com.google.android.gms.ads.a_2 {
    final DetailActivity activity;

    AdListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.interstitialAd.a();
    }

    @Override
    public void c() {
    }
}
