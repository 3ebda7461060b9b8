/*
 * Switches the profile screen to its history tab when the attached view is clicked.
 */
package com.mitetia.loveasmr;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    HistoryClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectTab("history");

    }
}
