/*
 * Click handler that forwards each tap to the application's playNext() method.
 */
package com.mitetia.loveasmr;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final Global app;

    NextClickListener(Global app) {
        this.app = app;
    }

    public void onClick(View view) {
        app.playNext();
    }
}
