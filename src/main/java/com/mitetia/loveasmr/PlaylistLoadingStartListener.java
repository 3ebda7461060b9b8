/*
 * Starts the playlist's pull-to-refresh spinner when a playlist request begins, so loads started
 * from onResume also show progress.
 */
package com.mitetia.loveasmr;

class PlaylistLoadingStartListener implements VoidCallback {
    final PlaylistFragment fragment;
    PlaylistLoadingStartListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadingStart() {
        fragment.refreshLayout.setRefreshing(true);
    }
}
