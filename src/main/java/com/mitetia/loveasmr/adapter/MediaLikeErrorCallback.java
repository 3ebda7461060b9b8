package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonSuccessCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONObject;

class MediaLikeErrorCallback implements JsonSuccessCallback {
    final MediaLikeClickListener likeClick;

    MediaLikeErrorCallback(MediaLikeClickListener mediaLikeClickListener) {
        this.likeClick = mediaLikeClickListener;
    }

    @Override
    public void onSuccess(JSONObject result) {
        if (likeClick.button.isActivated()) {
            likeClick.adapter.updateLikeButton(likeClick.button, false, ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
        } else {
            likeClick.adapter.updateLikeButton(likeClick.button, true, ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
        }
        Notifier.showToast(likeClick.adapter.activity, "Error liking");
    }
}
