/*
 * Toggles the artist screen's banner ad between shown and gone on each click.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.google.android.gms.ads.AdView;

class ArtistAdToggleClickListener implements View.OnClickListener {
    final ArtistDetailsActivity activity;
    final AdView adView;

    ArtistAdToggleClickListener(ArtistDetailsActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (adView.getVisibility() == View.GONE)
            adView.setVisibility(View.VISIBLE);
        else {
            // Only hiding is reported to the application's event tracking; showing the ad again
            // records no event.
            adView.setVisibility(View.GONE);
            ((Global) activity.getApplication()).trackEvent("profile_ad", "hide");
        }
    }
}
