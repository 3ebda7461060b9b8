/*
 * Opens LoginActivity in join mode with source volunteer, under request code 1001, the same code
 * the forum uses for its join prompt.
 */
package com.mitetia.loveasmr;

import android.content.Intent;
import android.view.View;

class VolunteerJoinClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    VolunteerJoinClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.getActivity(), LoginActivity.class);
        i.putExtra("source", "volunteer");
        i.putExtra("type", "join");
        owner.startActivityForResult(i, 1001);
    }
}
