/*
 * Resets the artist screen's search text and sort value to empty strings, then reloads from page 1
 * so the next results use neither.
 */
package com.mitetia.loveasmr;

import android.view.View;

class ArtistDetailsClearSearchListener implements View.OnClickListener {
    final ArtistDetailsActivity activity;

    ArtistDetailsClearSearchListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchInput.setText("");
        this.activity.sort = "";
        this.activity.loadPage(1);
    }
}
