/*
 * Shows a dialog explaining account retrieval; its single Ok button has no listener, so pressing
 * it only closes the dialog.
 */
package com.mitetia.loveasmr;

import android.app.AlertDialog;
import android.view.View;

class RetrieveAccountClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    RetrieveAccountClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Nothing is retrieved here: the dialog only states that a retrieved account replaces the
        // current history, likes and playlists.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setTitle("Retrieve Account")
                .setMessage("This allows you to retrieve a previous account. This means that if you use multiple devices, change your phone, or uninstall/reinstall this app, you'd be able to retrieve all of your previous account's history, likes, playlists, etc. Please note that any information you currently have will be replaced with the retrieved information.")
                .setPositiveButton("Ok", null).create().show();
    }
}
