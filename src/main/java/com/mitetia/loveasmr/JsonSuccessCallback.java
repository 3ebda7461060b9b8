package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSuccessCallback {
    void onSuccess(JSONObject result) throws JSONException;
}
