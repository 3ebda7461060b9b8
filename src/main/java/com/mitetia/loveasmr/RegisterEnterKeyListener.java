/*
 * Lets Enter in a registration field submit the form by clicking the register button.
 */
package com.mitetia.loveasmr;

import android.view.KeyEvent;
import android.view.View;

class RegisterEnterKeyListener implements View.OnKeyListener {
    final LoginActivity activity;

    RegisterEnterKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 如果按Enter键
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.activity.registerButton.callOnClick();
            return true;
        }
        return false;
    }
}
