package com.mitetia.loveasmr;

class SwipeRefreshListener implements android.support.v4.widget.aw {

    final ArtistsFragment fragment;

    SwipeRefreshListener(ArtistsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        this.fragment
            .loadArtists(
                this.fragment.query,
                1
            );
    }
}
