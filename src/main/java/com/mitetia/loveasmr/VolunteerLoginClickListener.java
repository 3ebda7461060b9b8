/*
 * Opens LoginActivity in login mode with source volunteer under request code 1001; only the type
 * extra differs from the join listener.
 */
package com.mitetia.loveasmr;

import android.content.Intent;
import android.view.View;

class VolunteerLoginClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    VolunteerLoginClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.getActivity(), LoginActivity.class);
        i.putExtra("source", "volunteer");
        i.putExtra("type", "login");
        owner.startActivityForResult(i, 1001);
    }
}
