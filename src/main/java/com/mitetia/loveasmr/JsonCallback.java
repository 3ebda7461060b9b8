/*
 * Callback receiving a parsed JSON response; parsing errors may propagate as JSONException.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(JSONObject result) throws JSONException;
}
