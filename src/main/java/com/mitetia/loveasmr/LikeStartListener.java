package com.mitetia.loveasmr;

/**
 * Flips the like button at request start, before the server answers, and records a like or unlike
 * event.
 */
class LikeStartListener implements VoidCallback {
    final LikeClickListener parent;

    LikeStartListener(LikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadingStart() {
        // Check state
        if (parent.activity.likeButton.isActivated()) {
            // Passes likeCount minus or plus one without storing it, so a refusal can restore the
            // original number. For example, 10 becomes 9 on unlike.
            parent.activity.updateLikeButton(parent.activity.likeButton, false, parent.activity.likeCount - 1);
            ((Global) parent.activity.getApplication()).trackEvent("details", "unlike");
        } else {
            parent.activity.updateLikeButton(parent.activity.likeButton, true, parent.activity.likeCount + 1);
            ((Global) parent.activity.getApplication()).trackEvent("details", "like");
        }
    }

}
