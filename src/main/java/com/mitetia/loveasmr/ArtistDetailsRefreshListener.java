package com.mitetia.loveasmr;

class ArtistDetailsRefreshListener implements android.support.v4.widget.aw {
    final ArtistDetailsActivity activity;

    ArtistDetailsRefreshListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadPage(1);
    }
}
