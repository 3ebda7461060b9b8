/*
 * Stops the artist screen's swipe-refresh spinner when a request reports that loading has ended.
 */
package com.mitetia.loveasmr;

class HideArtistRefreshingListener implements LoadingEndCallback {
    final ArtistDetailsActivity activity;

    HideArtistRefreshingListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingEnd() {
        this.activity.refreshLayout.setRefreshing(false);
    }
}
