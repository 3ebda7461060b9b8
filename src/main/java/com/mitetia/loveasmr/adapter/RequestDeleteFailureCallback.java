package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.JsonSuccessCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class RequestDeleteFailureCallback implements JsonSuccessCallback {

    final RequestDeleteClickListener deleteClick;

    RequestDeleteFailureCallback(RequestDeleteClickListener requestDeleteClickListener) {
        this.deleteClick = requestDeleteClickListener;
    }

    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        deleteClick.itemView.setVisibility(View.VISIBLE);
        Notifier.showToast(deleteClick.adapter.activity, result.getString("msg"));
    }
}
