/*
 * Handles a refused login by toasting the server's msg field and showing the activity's current
 * view again.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

class LoginErrorHandler implements JsonRefusedCallback {
    final LoginActivity activity;
    LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefused(JSONObject response) throws JSONException {
        // getString throws if msg is absent, and then the view is not restored.
        Notifier.showToast(activity, response.getString("msg"));
        activity.showView(activity.currentView);
    }
}
