/*
 * Toggles whether the shown artist is pinned. The button flips before the request, and the
 * server's answer then settles it through PinSuccessListener or PinErrorListener.
 */
package com.mitetia.loveasmr;

import android.view.View;

/**
 * Button click listener for "pin" button.
 */
class ArtistPinClickListener implements View.OnClickListener {

    final DetailActivity activity;

    ArtistPinClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Check for authentication
        if (((Global) activity.getApplication()).getUserId() == 0) {
            // A user id of 0 ends the tap with no state change and no request.
            return;
        }
        // Check oldState
        final boolean oldState = activity.pinButton.isActivated();

        // Check state
        if (activity.pinButton.isActivated()) {
            // The button state is captured before this flip, so both result listeners know the
            // value to restore or confirm.
            activity.pinButton.setActivated(false);
        } else {
            activity.pinButton.setActivated(true);
        }

        // Prepare requesting
        ApiRequest apiClient = new ApiRequest(activity, null);
        // Sends activity.userId, the artist id that DetailLoadListener stored, not the signed-in
        // user's id.
        String apiUrl = apiClient.buildUrl("/api/artistPin") + "&id=" + activity.userId;
        // Setup listeners
        apiClient.setJsonListener(new PinSuccessListener(this, oldState));
        apiClient.setRefusedListener(new PinErrorListener(this, oldState));
        apiClient.getJson(apiUrl);
    }

}
