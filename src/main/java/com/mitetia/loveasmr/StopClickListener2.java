package com.mitetia.loveasmr;

import android.view.View;

class StopClickListener2 implements View.OnClickListener {
    final DetailActivity activity;

    StopClickListener2(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.handleStreamAction("stop");
    }
}
