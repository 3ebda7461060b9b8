/*
 * Forwards a tap on the artist to the activity's openArtist.
 */
package com.mitetia.loveasmr;

import android.view.View;

/**
 * Click listener that opens the artist.
 */
class OpenArtistClickListener implements View.OnClickListener {

    final DetailActivity activity;

    OpenArtistClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openArtist();
    }
}
