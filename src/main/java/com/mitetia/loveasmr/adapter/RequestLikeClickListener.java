/*
 * Sends a like toggle for a request item, but only when the user id is not 0. Once loading begins,
 * the start callback flips the liked flag and count locally, and the refusal callback reverses
 * that. No success callback is set, so success keeps the local change.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;
import android.widget.IconButton;

import com.mitetia.loveasmr.ApiRequest;
import com.mitetia.loveasmr.Global;

class RequestLikeClickListener implements View.OnClickListener {
    final RequestAdapter adapter;
    final int position;
    final IconButton button;

    RequestLikeClickListener(RequestAdapter adapter, int position, IconButton btnLike) {
        this.adapter = adapter;
        this.position = position;
        this.button = btnLike;
    }

    @Override
    public void onClick(View view) {
        if (((Global) adapter.activity.getApplication()).getUserId() != 0) {
            ApiRequest api = new ApiRequest(adapter.activity, null);
            String url = api.buildUrl("/api/requestLike");
            // The id comes from the item at the captured position when the tap happens.
            url += "&id=" + ((RequestItem) adapter.items.get(position)).id;
            api.setShowRefreshListener(new RequestLikeStartCallback(this));
            api.setRefusedListener(new RequestLikeErrorCallback(this));
            api.getJson(url);
        }
    }
}
