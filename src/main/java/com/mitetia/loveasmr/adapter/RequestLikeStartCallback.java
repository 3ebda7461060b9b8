/*
 * Applies a like or unlike to a request item as soon as its like request begins. The button's
 * activated state before the change decides the direction. It then updates the item's liked flag
 * and count, sends a "request_list" tracking event, and redraws the button before the server
 * answers.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.Global;
import com.mitetia.loveasmr.VoidCallback;

class RequestLikeStartCallback implements VoidCallback {

    final RequestLikeClickListener likeClick;

    RequestLikeStartCallback(RequestLikeClickListener requestLikeClickListener) {
        this.likeClick = requestLikeClickListener;
    }

    @Override
    public void onLoadingStart() {
        // Activated means the item is currently liked, so this branch unlikes it. For example,
        // liked with 4 becomes unliked with 3, while the else branch turns unliked 3 into liked 4.
        if (likeClick.button.isActivated()) {
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).liked = false;
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount - 1;
            ((Global) likeClick.adapter.activity.getApplication()).trackEvent("request_list", "unlike");
        } else {
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).liked = true;
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount + 1;
            ((Global) likeClick.adapter.activity.getApplication()).trackEvent("request_list", "like");
        }
        // The redrawn button carries the new state, which the error callback reads if the request
        // is refused.
        likeClick.adapter.updateLikeButton(likeClick.button, ((RequestItem) likeClick.adapter.items.get(likeClick.position)).liked, ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
    }
}
