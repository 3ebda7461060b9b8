/*
 * Passes a successful login response straight to LoginActivity.handleLoginResponse; it does no
 * parsing of its own.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSuccessHandler implements JsonCallback {
    final LoginActivity activity;
    LoginSuccessHandler(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        activity.handleLoginResponse(response);
    }
}
