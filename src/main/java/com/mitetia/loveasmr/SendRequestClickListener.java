package com.mitetia.loveasmr;

import android.view.View;

class SendRequestClickListener implements View.OnClickListener {
    final NewRequestActivity activity;
    SendRequestClickListener(NewRequestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.isReply) {
            activity.sendReply();
        } else {
            activity.sendRequest();
        }
    }
}
