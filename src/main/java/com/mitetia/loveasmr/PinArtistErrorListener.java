/*
 * Handles the refused outcome of the pin request started by PinArtistClickListener, undoing that
 * click's immediate toggle.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

// Restores the pin state from before the click and shows the server's message
class PinArtistErrorListener implements JsonRefusedCallback {
    final PinArtistClickListener owner;
    final boolean activated;

    PinArtistErrorListener(PinArtistClickListener owner, boolean beforePinState) {
        this.owner = owner;
        this.activated = beforePinState;
    }

    @Override
    public void onRefused(JSONObject result) throws JSONException {
        // Button and pinned field are both reset so they agree; a missing msg key throws
        // JSONException only after the state is restored.
        this.owner.activity.pinButton.setActivated(this.activated);
        this.owner.activity.pinned = this.activated;
        Notifier.showToast(this.owner.activity, result.getString("msg"));
    }
}
