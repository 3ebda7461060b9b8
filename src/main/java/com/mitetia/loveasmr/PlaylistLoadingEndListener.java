/*
 * Stops the playlist's pull-to-refresh spinner once a playlist request ends.
 */
package com.mitetia.loveasmr;

class PlaylistLoadingEndListener implements LoadingEndCallback {
    final PlaylistFragment fragment;
    PlaylistLoadingEndListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadingEnd() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
