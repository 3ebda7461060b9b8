/*
 * Starts a fresh search from page 1 when Enter is pressed in the artist search box.
 */
package com.mitetia.loveasmr;

import android.view.KeyEvent;
import android.view.View;

class ArtistDetailsKeyListener implements View.OnKeyListener {
    final ArtistDetailsActivity activity;

    ArtistDetailsKeyListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of the press counts, so one press loads once; returning true
        // consumes it.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            this.activity.loadPage(1);
            return true;
        }
        return false;
    }
}
