/*
 * Hides the check-audio button and shows the checking indicator when the stream check request
 * starts.
 */
package com.mitetia.loveasmr;

import android.view.View;

class StreamLoadStartListener implements VoidCallback {
    final StreamLoadClickListener parent;

    StreamLoadStartListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadingStart() {
        // The button stays hidden after the request ends, since the end callback only hides the
        // indicator.
        parent.activity.checkAudioButton.setVisibility(View.GONE);
        parent.activity.checkingLayout.setVisibility(View.VISIBLE);
    }
}
