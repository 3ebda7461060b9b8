package com.mitetia.loveasmr;

import android.view.View;

class ArtistsSearchClickListener implements View.OnClickListener {
    final ArtistsFragment fragment;

    ArtistsSearchClickListener(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.loadArtists(fragment.searchInput.getText().toString(), 1);
    }
}
