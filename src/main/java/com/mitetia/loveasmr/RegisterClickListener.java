/*
 * Validates the registration form and calls LoginActivity.register only when it passes.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // All four inputs are trimmed; the nickname may stay empty, but username, password and
        // confirmation must not.
        String username = activity.registerUsernameInput.getText().toString().trim();
        String nickname = activity.registerNicknameInput.getText().toString().trim();
        String password = activity.registerPasswordInput.getText().toString().trim();
        String confirm = activity.registerConfirmInput.getText().toString().trim();

        if(username.equals("") || password.equals("") || confirm.equals("")) {
            Notifier.showToast(activity, "Username and passwords are required.");
        }
        else {
            // Passwords are compared after trimming, so "abc" and "abc " count as a match.
            if(!password.equals(confirm)) {
                Notifier.showToast(activity, "Passwords don\'t match.");
            }
            else {
                activity.register(username, nickname, password);
            }
        }
    }
}
