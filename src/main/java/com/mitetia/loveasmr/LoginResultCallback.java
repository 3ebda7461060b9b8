/*
 * Passes a login JSON response straight to LoginActivity.handleLoginResponse without inspecting
 * it.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultCallback implements JsonCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) throws JSONException {
        activity.handleLoginResponse(response);
    }
}
