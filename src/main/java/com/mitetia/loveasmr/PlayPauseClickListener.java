package com.mitetia.loveasmr;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final NewRequestActivity activity;
    PlayPauseClickListener(NewRequestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.isReply) {
            activity.submitReply();
        } else {
            activity.submitNewRequest();
        }
    }
}
