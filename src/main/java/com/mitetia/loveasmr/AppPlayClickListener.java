/*
 * Click handler that forwards each tap on its view to the application's play() method.
 */
package com.mitetia.loveasmr;

import android.view.View;

class AppPlayClickListener implements View.OnClickListener {
    final Global app;

    AppPlayClickListener(Global app) {
        this.app = app;
    }

    public void onClick(View view) {
        app.play();
    }
}
