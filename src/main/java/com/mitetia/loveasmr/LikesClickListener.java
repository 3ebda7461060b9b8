/*
 * Switches the profile screen to its likes tab when the attached view is clicked.
 */
package com.mitetia.loveasmr;

import android.view.View;

class LikesClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    LikesClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectTab("likes");
    }
}
