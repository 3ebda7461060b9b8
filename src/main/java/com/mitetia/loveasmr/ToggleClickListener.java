package com.mitetia.loveasmr;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ToggleClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showLayout(activity.loginLayout);
    }
}
