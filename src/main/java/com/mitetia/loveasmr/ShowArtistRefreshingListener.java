/*
 * Shows the artist screen's swipe-refresh spinner when a request reports that loading has started.
 */
package com.mitetia.loveasmr;

class ShowArtistRefreshingListener implements VoidCallback {
    final ArtistDetailsActivity activity;

    ShowArtistRefreshingListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStart() {
        this.activity.refreshLayout.setRefreshing(true);
    }
}
