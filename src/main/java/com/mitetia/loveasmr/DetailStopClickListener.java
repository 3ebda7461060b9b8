/*
 * Forwards a stop tap to the activity as the action "stop".
 */
package com.mitetia.loveasmr;

import android.view.View;

class DetailStopClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailStopClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.handleStreamAction("stop");
    }
}
