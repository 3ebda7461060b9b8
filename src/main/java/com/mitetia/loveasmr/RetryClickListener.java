package com.mitetia.loveasmr;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MainActivity activity;

    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Retry only calls MainActivity.reload. This listener keeps no state.
        activity.reload();
    }
}
