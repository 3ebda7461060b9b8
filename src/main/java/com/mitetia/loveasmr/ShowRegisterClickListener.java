/*
 * Switches LoginActivity to its registration layout when the view is tapped.
 */
package com.mitetia.loveasmr;

import android.view.View;

class ShowRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showLayout(activity.registerLayout);
    }
}
