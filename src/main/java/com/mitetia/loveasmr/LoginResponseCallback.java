/*
 * Handles a refused login: shows the server's msg text as a toast and brings back the login
 * layout; a response without msg throws JSONException.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseCallback implements JsonRefusedCallback {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onRefused(JSONObject response) throws JSONException {
        Notifier.showToast(this.activity, response.getString("msg"));
        activity.showLayout(activity.loginLayout);
    }
}
