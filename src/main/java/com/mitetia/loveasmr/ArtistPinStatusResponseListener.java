/*
 * Reads the user's pinned flag for this artist from the response and copies it into both the
 * activity's pinned field and the pin button's activated state.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

class ArtistPinStatusResponseListener implements JsonCallback {
    final ArtistDetailsActivity activity;

    ArtistPinStatusResponseListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        this.activity.pinned = result.getJSONObject("user").getBoolean("pinned");
        this.activity.pinButton.setActivated(this.activity.pinned);
    }
}
