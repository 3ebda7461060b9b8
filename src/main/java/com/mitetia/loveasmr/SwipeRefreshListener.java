package com.mitetia.loveasmr;

class SwipeRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final ArtistsFragment fragment;

    SwipeRefreshListener(ArtistsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Always reloads page 1 of the current query, and ChannelListHandler replaces the grid for
        // page 1.
        this.fragment
            .loadArtists(
                this.fragment.query,
                1
            );
    }
}
