/*
 * Validates and submits the profile form as a POST to /api/updateProfile with alias and email
 * fields.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

class UpdateProfileClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    UpdateProfileClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A blank or whitespace-only username stops here with a toast; the email is not checked.
        if (owner.usernameInput.getText().toString().trim().equals("")) {
            Notifier.showToast(owner.getActivity(), "Username is required");
            return;
        }

        // The button stays disabled until UpdateProfileFinishListener re-enables it when loading
        // ends, so a second tap cannot send a duplicate.
        owner.updateButton.setEnabled(false);
        ApiRequest apiRequest = new ApiRequest(owner.getActivity(), null);
        apiRequest.setHideRefreshListener(new UpdateProfileFinishListener(this));
        apiRequest.setJsonListener(new UpdateProfileResponseListener(this));
        final String url = apiRequest.buildUrl("/api/updateProfile");
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        // The alias is sent untrimmed, even though the check above trimmed it.
        requestParams.put("alias", owner.usernameInput.getText().toString());
        requestParams.put("email", owner.emailInput.getText().toString());
        apiRequest.postForm(url, requestParams);
    }
}
