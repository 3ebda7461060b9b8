package com.mitetia.loveasmr;

import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONObject;

/**
 * Reverts the optimistic like change when the server refuses the request, then shows a fixed error
 * toast.
 */
class LikeErrorListener implements JsonRefusedCallback {
    final LikeClickListener parent;

    LikeErrorListener(LikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRefused(JSONObject json) {
        // It passes the stored likeCount unchanged, which restores the count from before the tap.
        // For example, with likeCount 10: a like shows 11, and a refusal shows unliked with 10.
        if (parent.activity.likeButton.isActivated()) {
            parent.activity.updateLikeButton(parent.activity.likeButton, false, parent.activity.likeCount);

        } else {
            parent.activity.updateLikeButton(parent.activity.likeButton, true, parent.activity.likeCount);
        }
        Notifier.showToast(parent.activity, "Error liking");
    }

}
