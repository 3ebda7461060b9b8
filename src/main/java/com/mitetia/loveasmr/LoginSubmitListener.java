/*
 * Validates the login form before calling LoginActivity.login.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Both values are trimmed, so input of only spaces counts as empty and surrounding spaces
        // in the password are not sent.
        String username = activity.loginUsernameInput.getText().toString().trim();
        String password = activity.loginPasswordInput.getText().toString().trim();

        if(username.equals("") || password.equals("")) {
            Notifier.showToast(activity, "All fields are required.");
        }
        else {
            this.activity.login(username, password);
        }
    }
}
