package com.mitetia.loveasmr;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class StreamLimitListener implements JsonSuccessCallback {
    final StreamLoadClickListener parent;

    StreamLimitListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject json) throws JSONException {
        if (json.getString("status").equals("limit")) {
            parent.activity.showUpgradeDialog();
        } else {
            parent.activity.unavailableLayout.setVisibility(View.VISIBLE);
        }
    }
}
