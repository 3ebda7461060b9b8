/*
 * Switches LoginActivity to its login layout when the view is tapped.
 */
package com.mitetia.loveasmr;

import android.view.View;

class ShowLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showLayout(activity.loginLayout);
    }
}
