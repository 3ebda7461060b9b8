/*
 * Sends a like toggle for a feed item, but only when the user id is not 0. Once loading begins,
 * the start callback flips the item's liked flag and count locally, and the refusal callback
 * reverses that change. No success callback is set, so a successful response simply keeps the
 * local change.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;
import android.widget.IconButton;

import com.mitetia.loveasmr.ApiRequest;
import com.mitetia.loveasmr.Global;

class MediaLikeClickListener implements View.OnClickListener {
    final MediaListAdapter adapter;
    final int position;
    final IconButton button;

    MediaLikeClickListener(MediaListAdapter mediaListAdapter, int position, IconButton btnItemLike) {
        this.adapter = mediaListAdapter;
        this.position = position;
        this.button = btnItemLike;
    }

    @Override
    public void onClick(View view) {
        if (((Global) adapter.activity.getApplication()).getUserId() != 0) {
            ApiRequest api = new ApiRequest(adapter.activity, null);
            String url = api.buildUrl("/api/mediaLike");
            // The id comes from the item at the captured position when the tap happens.
            url += "&id=" + ((FeedItem) adapter.items.get(position)).id;
            api.setShowRefreshListener(new MediaLikeStartCallback(this));
            api.setRefusedListener(new MediaLikeErrorCallback(this));
            api.getJson(url);
        }
    }
}
