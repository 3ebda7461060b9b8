package com.mitetia.loveasmr;

class AdEventListener extends com.google.android.gms.ads.a_2 {

    final CoreActivity activity;

    AdEventListener(CoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        try {
            if (activity.interstitialAd != null) {
                activity.interstitialAd
                    .a();
            }
        }
        catch (IllegalStateException ex) {
        }
    }

    @Override
    public void c() {
    }
}
