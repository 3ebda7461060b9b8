/*
 * Shows the server's message after the remove-from-playlist request succeeds. The button was
 * already deactivated when the tap was handled.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class RemovePlaylistListener implements JsonCallback {
    final PlaylistClickListener parent;

    RemovePlaylistListener(PlaylistClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject json) throws JSONException {
        // A missing "msg" key throws JSONException back to the response handler.
        Notifier.showToast(parent.activity, json.getString("msg"));
    }

}
