package com.mitetia.loveasmr;

import android.view.View;

class PlayClickListener3 implements View.OnClickListener {
    final Global app;

    PlayClickListener3(Global app) {
        this.app = app;
    }

    public void onClick(View view) {
        app.play();
    }
}
