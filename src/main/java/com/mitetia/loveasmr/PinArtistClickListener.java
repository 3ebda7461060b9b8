/*
 * Toggles whether the artist is pinned: the button flips at once, then /api/artistPin is called
 * and the success or refusal listener settles the final state.
 */
package com.mitetia.loveasmr;

import android.view.View;

class PinArtistClickListener implements View.OnClickListener {
    final ArtistDetailsActivity activity;

    PinArtistClickListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View sender) {
        // A user id of 0 returns before anything changes, so the button keeps its state.
        if (((Global)this.activity.getApplication()).getUserId() == 0)
            return;

        // The state before the click is captured so either listener can restore or invert it
        // regardless of later clicks.
        boolean beforePinState = this.activity.pinButton.isActivated();
        if (this.activity.pinButton.isActivated())
            this.activity.pinButton.setActivated(false);
        else
            this.activity.pinButton.setActivated(true);

        ApiRequest apiRequest = new ApiRequest(activity, null);
        String url = apiRequest.buildUrl("/api/artistPin");
        url += "&id=" + this.activity.artistId;

        apiRequest.setJsonListener(new PinArtistSuccessListener(this, beforePinState));
        apiRequest.setRefusedListener(new PinArtistErrorListener(this, beforePinState));
        apiRequest.getJson(url);
    }
}
