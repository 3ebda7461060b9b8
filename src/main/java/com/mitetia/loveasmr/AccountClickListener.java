/*
 * Switches the profile screen to its account tab when the attached view is clicked.
 */
package com.mitetia.loveasmr;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    AccountClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectTab("account");

    }
}
