/*
 * When a request is refused, makes the given sub-view visible and shows the response's "msg" text
 * as a toast. This pairs with HideViewCallback, which hides a view when a request starts.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.JsonRefusedCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class ShowViewCallback implements JsonRefusedCallback {

    final RequestAdapter adapter;
    final View view;

    ShowViewCallback(RequestAdapter requestAdapter, View subView) {
        this.adapter = requestAdapter;
        this.view = subView;
    }

    @Override
    public void onRefused(JSONObject result) throws JSONException {
        view.setVisibility(View.VISIBLE);
        Notifier.showToast(adapter.activity, result.getString("msg"));
    }
}
