/*
 * Makes the request row visible again after the delete request is refused, then shows the
 * response's "msg" text as a toast.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.JsonRefusedCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class RequestDeleteFailureCallback implements JsonRefusedCallback {

    final RequestDeleteClickListener deleteClick;

    RequestDeleteFailureCallback(RequestDeleteClickListener requestDeleteClickListener) {
        this.deleteClick = requestDeleteClickListener;
    }

    @Override
    public void onRefused(JSONObject result) throws JSONException {
        deleteClick.itemView.setVisibility(View.VISIBLE);
        // A missing "msg" key makes getString throw a JSONException. By then the row is already
        // visible again.
        Notifier.showToast(deleteClick.adapter.activity, result.getString("msg"));
    }
}
