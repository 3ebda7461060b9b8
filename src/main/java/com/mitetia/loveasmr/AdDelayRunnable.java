/*
 * Delays an interstitial ad load by one second, in two passes, using the activity's unavailable
 * and loading flags as state.
 */
package com.mitetia.loveasmr;

class AdDelayRunnable implements Runnable {
    final DetailPlayClickListener parent;

    AdDelayRunnable(DetailPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The first pass sees unavailable false, reposts itself for 1000 ms and sets the flag, so
        // the next pass loads. Once loading is true, later passes do nothing.
        if (!parent.activity.unavailable) {
            parent.handler.postDelayed(this, 1000);
            parent.activity.unavailable = true;
        } else {
            // Load interstitial
            if (!parent.activity.loading) {
                parent.activity.loading = true;
                parent.activity.unavailable = false;
                if (Global.adMode == 1) {
                    parent.activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                }
            }
        }
    }
}
