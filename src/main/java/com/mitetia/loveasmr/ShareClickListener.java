package com.mitetia.loveasmr;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    ShareClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String appName = owner.getActivity().getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, appName + ": https://play.google.com/store/apps/details?id=com.mitetia.loveasmr");
        owner.startActivity(Intent.createChooser(intent, "Share " + appName));
    }
}
