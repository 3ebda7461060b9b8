package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.JsonSuccessCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class ShowViewCallback implements JsonSuccessCallback {

    final RequestAdapter adapter;
    final View view;

    ShowViewCallback(RequestAdapter requestAdapter, View subView) {
        this.adapter = requestAdapter;
        this.view = subView;
    }

    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        view.setVisibility(View.VISIBLE);
        Notifier.showToast(adapter.activity, result.getString("msg"));
    }
}
