package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class RequestDeleteSuccessCallback implements JsonCallback {

    final RequestDeleteClickListener deleteClick;

    RequestDeleteSuccessCallback(RequestDeleteClickListener requestDeleteClickListener) {
        this.deleteClick = requestDeleteClickListener;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        Notifier.showToast(deleteClick.adapter.activity, result.getString("msg"));
    }
}
