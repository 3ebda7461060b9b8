/*
 * Restores the pin button and artistPinned to their state before the tap when the server refuses
 * the pin toggle, then shows the server's message.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class PinErrorListener implements JsonRefusedCallback {
    final ArtistPinClickListener parent;
    final boolean oldState;

    PinErrorListener(ArtistPinClickListener parent, boolean oldState) {
        this.parent = parent;
        this.oldState = oldState;
    }

    @Override
    public void onRefused(JSONObject json) throws JSONException {
        parent.activity.pinButton.setActivated(oldState);
        parent.activity.artistPinned = oldState;
        // State is restored before reading "msg", so a missing key still leaves the UI reverted.
        Notifier.showToast(parent.activity, json.getString("msg"));
    }

}
