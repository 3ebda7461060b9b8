/*
 * When a request succeeds, shows the response's "msg" string as a toast on the request adapter's
 * activity. A missing key throws a JSONException to the caller.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class ShowMessageCallback implements JsonCallback {

    final RequestAdapter adapter;

    ShowMessageCallback(RequestAdapter requestAdapter) {
        this.adapter = requestAdapter;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        Notifier.showToast(adapter.activity, result.getString("msg"));
    }
}
