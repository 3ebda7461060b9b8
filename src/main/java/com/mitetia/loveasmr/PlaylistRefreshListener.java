/*
 * Handles the pull-to-refresh gesture on the playlist by reloading it from the server through the
 * fragment.
 */
package com.mitetia.loveasmr;

import android.support.v4.widget.SwipeRefreshLayout;

class PlaylistRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PlaylistFragment fragment;

    PlaylistRefreshListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPlaylist();
    }
}
