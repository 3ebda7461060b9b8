/*
 * Lets Enter in a login field submit the form by clicking the login button.
 */
package com.mitetia.loveasmr;

import android.view.KeyEvent;
import android.view.View;

class LoginEnterKeyListener implements View.OnKeyListener {
    final LoginActivity activity;

    LoginEnterKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 如果按Enter键
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.activity.loginButton.callOnClick();
            return true;
        }
        return false;
    }
}
