/*
 * Stores the stream type and URL from a successful stream check, then reveals the play, seek,
 * position and playlist controls.
 */
package com.mitetia.loveasmr;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class StreamInfoListener implements JsonCallback {
    final StreamLoadClickListener parent;

    StreamInfoListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject data) throws JSONException {
        // Both keys are read before any view changes, so a missing key throws with the controls
        // still hidden.
        parent.activity.streamType = data.getString("stream_type");
        parent.activity.streamUrl = data.getString("stream_url");

        parent.activity.playButton.setVisibility(View.VISIBLE);
        parent.activity.seekBar.setVisibility(View.VISIBLE);
        parent.activity.positionText.setVisibility(View.VISIBLE);
        parent.activity.addToPlaylistButton.setVisibility(View.VISIBLE);
    }
}
