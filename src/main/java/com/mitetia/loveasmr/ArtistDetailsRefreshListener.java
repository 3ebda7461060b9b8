/*
 * Reloads the artist's content from page 1 when the user pulls the swipe-to-refresh layout down.
 */
package com.mitetia.loveasmr;

class ArtistDetailsRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final ArtistDetailsActivity activity;

    ArtistDetailsRefreshListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage(1);
    }
}
