/*
 * Deletes a request entry. Every tap records a delete event. Then, only when the user id is not 0,
 * it sends the request id to the delete endpoint with three callbacks: one hides the row at start,
 * one removes the item on success, and one shows the row again on refusal.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.ApiRequest;
import com.mitetia.loveasmr.Global;

class RequestDeleteClickListener implements View.OnClickListener {
    final RequestAdapter adapter;
    final int position;
    final View itemView;

    RequestDeleteClickListener(RequestAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        ((Global) adapter.activity.getApplication()).trackEvent("request_list", "delete");
        if (((Global) adapter.activity.getApplication()).getUserId() != 0) {
            ApiRequest api = new ApiRequest(adapter.activity, null);
            String url = api.buildUrl("/api/requestDelete");
            url += "&id=" + ((RequestItem) adapter.items.get(position)).id;
            api.setShowRefreshListener(new RequestDeleteCallback(this));
            api.setJsonListener(new RequestDeleteSuccessCallback(this));
            api.setRefusedListener(new RequestDeleteFailureCallback(this));
            api.getJson(url);
        }
    }
}
