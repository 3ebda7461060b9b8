/*
 * Hides the checking indicator when the stream check request finishes, whether it succeeded, was
 * refused or failed.
 */
package com.mitetia.loveasmr;

import android.view.View;

class StreamLoadEndListener implements LoadingEndCallback {
    final StreamLoadClickListener parent;

    StreamLoadEndListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadingEnd() {
        // Hide checking indicator
        parent.activity.checkingLayout.setVisibility(View.GONE);
    }
}
