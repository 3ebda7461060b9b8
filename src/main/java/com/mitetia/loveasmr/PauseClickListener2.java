package com.mitetia.loveasmr;

import android.view.View;

class PauseClickListener2 implements View.OnClickListener {
    final DetailActivity activity;

    PauseClickListener2(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.handleStreamAction("pause");
    }
}
