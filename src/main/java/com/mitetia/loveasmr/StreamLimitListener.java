/*
 * Handles a refused stream check: status "limit" opens the upgrade dialog, and any other refusal
 * shows the unavailable layout.
 */
package com.mitetia.loveasmr;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class StreamLimitListener implements JsonRefusedCallback {
    final StreamLoadClickListener parent;

    StreamLimitListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRefused(JSONObject json) throws JSONException {
        // The response handler already read "status" before calling this, so the key is present
        // here.
        if (json.getString("status").equals("limit")) {
            parent.activity.showUpgradeDialog();
        } else {
            parent.activity.unavailableLayout.setVisibility(View.VISIBLE);
        }
    }
}
