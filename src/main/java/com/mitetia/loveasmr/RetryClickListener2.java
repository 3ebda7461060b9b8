package com.mitetia.loveasmr;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    RetryClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reload();
    }
}
