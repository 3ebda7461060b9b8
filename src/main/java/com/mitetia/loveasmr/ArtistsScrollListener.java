package com.mitetia.loveasmr;

import android.widget.AbsListView;

class ArtistsScrollListener implements AbsListView.OnScrollListener {
    final ArtistsFragment fragment;

    ArtistsScrollListener(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.loadingMore && totalItemCount > fragment.lastLoadedOffset) {
            fragment.loadingMore = false;
            fragment.lastLoadedOffset = totalItemCount;
        } else if (!fragment.loadingMore && totalItemCount - visibleItemCount <= (firstVisibleItem + 10) && totalItemCount > visibleItemCount) {
            fragment.loadingMore = true;
            fragment.loadArtists(fragment.query, fragment.page + 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
