/*
 * Stores the identity returned by a successful registration on the Global application object, then
 * tells the main activity that the user is registered.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

class LoginResponseHandler implements JsonCallback {
    final MainActivity activity;

    LoginResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // user, its id and token are required and are read before any setter runs, so a malformed
        // response throws and leaves Global unchanged. The admin flag, type and join_type default
        // to false or 0.
        int id = response.getJSONObject("user").getInt("id");
        String token = response.getString("token");

        ((Global) activity.getApplication()).setUserId(id);
        ((Global) activity.getApplication()).setToken(token);
        ((Global) activity.getApplication()).setAdmin(response.optBoolean("is_admin"));
        ((Global) activity.getApplication()).setUserType(response.getJSONObject("user").optInt("type"));
        ((Global) activity.getApplication()).setJoinType(response.getJSONObject("user").optInt("join_type"));

        Notifier.logWarning("User registered: " + id);
        activity.onUserRegistered();
    }
}
