/*
 * Reverts the optimistic like change after the like request is refused, then shows a fixed "Error
 * liking" toast. It uses the button's current activated state to decide which way to undo.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonRefusedCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONObject;

class MediaLikeErrorCallback implements JsonRefusedCallback {
    final MediaLikeClickListener likeClick;

    MediaLikeErrorCallback(MediaLikeClickListener mediaLikeClickListener) {
        this.likeClick = mediaLikeClickListener;
    }

    @Override
    public void onRefused(JSONObject result) {
        // By this point the start callback has already flipped the button. For example, liking an
        // item at 5 leaves the button active with 6. Active here means undo, giving liked false
        // and 5 again. Inactive means an unlike is being undone, so the count goes back up by one.
        if (likeClick.button.isActivated()) {
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).liked = false;
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount - 1;
            likeClick.adapter.updateLikeButton(likeClick.button, false, ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
        } else {
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).liked = true;
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount + 1;
            likeClick.adapter.updateLikeButton(likeClick.button, true, ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
        }
        Notifier.showToast(likeClick.adapter.activity, "Error liking");
    }
}
