/*
 * Applies the server's configuration response to Global's static fields. It then either shows a
 * required-update dialog or tells the activity that the config is loaded.
 */
package com.mitetia.loveasmr;

import android.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigResponseHandler implements JsonCallback {
    final MainActivity activity;

    ConfigResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // optString gives an empty string for a missing key, so an absent or empty ad id leaves
        // Global's current value in place instead of overwriting it.
        if (!response.optString("admob_content_id").equals("")) {
            Global.admobContentId = response.getString("admob_content_id");
        }
        if (!response.optString("admob_inter_id").equals("")) {
            Global.admobInterId = response.getString("admob_inter_id");
        }
        if (!response.optString("admob_inter2_id").equals("")) {
            Global.admobInter2Id = response.getString("admob_inter2_id");
        }
        // These use opt getters, so a missing key resets the flag to false or the mode to 0 rather
        // than keeping an earlier value.
        Global.hideUpgrade = response.optBoolean("hide_upgrade");
        Global.streamService = response.optBoolean("stream_service");
        Global.ytAutoplay = response.optBoolean("yt_autoplay");
        Global.adMode = response.optInt("ad_config");

        // getInt throws JSONException when api_level is missing, so neither the dialog nor
        // onConfigLoaded runs in that case.
        int updateVersion = response.getInt("api_level");

        // Example: with Global.apiLevel 5, a server value of 6 shows the dialog and onConfigLoaded
        // is never called; 5 or lower carries on normally.
        if (updateVersion > Global.apiLevel) {
            new AlertDialog.Builder(activity).setTitle("New Version").setMessage("There is a required update available. Please update to continue.").setPositiveButton("Play Store", new PlayStoreClickListener(this)).create().show();
        } else {
            activity.onConfigLoaded();
        }
    }
}
