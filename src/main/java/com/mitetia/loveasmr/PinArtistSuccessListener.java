/*
 * Handles a successful pin request from PinArtistClickListener by committing the inverse of the
 * state seen before the click.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

// Keeps the toggled pin state and shows the server's message
class PinArtistSuccessListener implements JsonCallback {
    final PinArtistClickListener owner;
    final boolean activated;

    PinArtistSuccessListener(PinArtistClickListener owner, boolean beforePinState) {
        this.owner = owner;
        this.activated = beforePinState;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        // Setting the inverse explicitly also brings the pinned field in line, since the click
        // itself changed only the button.
        this.owner.activity.pinButton.setActivated(!this.activated);
        this.owner.activity.pinned = !this.activated;
        Notifier.showToast(this.owner.activity, result.getString("msg"));
    }
}
