package com.mitetia.loveasmr;

import android.view.View;

class StreamLoadSuccessListener implements VoidCallback {
    final StreamLoadClickListener parent;

    StreamLoadSuccessListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        parent.activity.checkAudioButton.setVisibility(View.GONE);
        parent.activity.checkingLayout.setVisibility(View.VISIBLE);
    }
}
