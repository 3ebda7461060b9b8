package com.mitetia.loveasmr;

import android.view.View;

class StreamLoadEmptyListener implements LoadingEndCallback {
    final StreamLoadClickListener parent;

    StreamLoadEmptyListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadingEnd() {
        // Hide checking indicator
        parent.activity.checkingLayout.setVisibility(View.GONE);
    }
}
