package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for a JSON answer that ApiRequest reports as refused; reading the JSON may throw.
 */
public interface JsonRefusedCallback {
    void onRefused(JSONObject result) throws JSONException;
}
