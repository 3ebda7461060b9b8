/*
 * Forwards a pause tap to the activity as the action "pause".
 */
package com.mitetia.loveasmr;

import android.view.View;

class DetailPauseClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailPauseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.handleStreamAction("pause");
    }
}
