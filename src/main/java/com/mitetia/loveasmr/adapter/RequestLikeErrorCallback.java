/*
 * Reverts the optimistic like change on a request item after the like request is refused. It uses
 * the button's current activated state to pick the direction, then shows a fixed "Error liking"
 * toast.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonRefusedCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONObject;

class RequestLikeErrorCallback implements JsonRefusedCallback {

    final RequestLikeClickListener likeClick;

    RequestLikeErrorCallback(RequestLikeClickListener requestLikeClickListener) {
        this.likeClick = requestLikeClickListener;
    }

    @Override
    public void onRefused(JSONObject result) {
        // The start callback has already flipped the button. For example, liking a request at 3
        // leaves the button active with 4. Active here means undo, giving liked false and 3.
        // Inactive means an unlike is undone by adding one back.
        if (likeClick.button.isActivated()) {
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).liked = false;
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount - 1;
            likeClick.adapter.updateLikeButton(likeClick.button, false, ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
        } else {
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).liked = true;
            ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount = ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount + 1;
            likeClick.adapter.updateLikeButton(likeClick.button, true, ((RequestItem) likeClick.adapter.items.get(likeClick.position)).likeCount);
        }
        Notifier.showToast(likeClick.adapter.activity, "Error liking");
    }
}
