/*
 * Applies a like or unlike to the feed item as soon as the like request begins. The button's
 * activated state before the change decides the direction. It then updates the item's liked flag
 * and count, sends a tracking event, and redraws the button so the change shows before the server
 * answers.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.Global;
import com.mitetia.loveasmr.VoidCallback;

class MediaLikeStartCallback implements VoidCallback {
    final MediaLikeClickListener likeClick;

    MediaLikeStartCallback(MediaLikeClickListener mediaLikeClickListener) {
        this.likeClick = mediaLikeClickListener;
    }

    @Override
    public void onLoadingStart() {
        // Activated means the item is currently liked, so this branch unlikes it. For example,
        // liked with 6 becomes unliked with 5, while the else branch turns unliked 5 into liked 6.
        if (likeClick.button.isActivated()) {
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).liked = false;
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount - 1;
            ((Global) likeClick.adapter.activity.getApplication()).trackEvent("media_list", "unlike");
        } else {
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).liked = true;
            ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount + 1;
            ((Global) likeClick.adapter.activity.getApplication()).trackEvent("media_list", "like");
        }
        // updateLikeButton also sets the activated state, which the error callback later reads to
        // know which way to undo.
        likeClick.adapter.updateLikeButton(likeClick.button, ((FeedItem) likeClick.adapter.items.get(likeClick.position)).liked, ((FeedItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
    }
}
