/*
 * Drives endless scrolling on the artist screen by asking for the next page when the visible
 * window nears the end of the list.
 */
package com.mitetia.loveasmr;

import android.widget.AbsListView;

class ArtistDetailsScrollListener implements AbsListView.OnScrollListener {
    final ArtistDetailsActivity activity;

    ArtistDetailsScrollListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A pending load counts as finished once the list has grown past the size recorded last
        // time, which allows paging again.
        if (activity.loadingMore && totalItemCount > activity.lastLoadedOffset) {
            activity.loadingMore = false;
            activity.lastLoadedOffset = totalItemCount;
        }

        // With a threshold of 3, 20 items and 5 visible, a load starts once firstVisibleItem
        // reaches 12, since 20 - 5 <= 12 + 3.
        if (!activity.loadingMore && totalItemCount - visibleItemCount <= (firstVisibleItem + activity.loadThreshold)) {
            activity.loadingMore = true;
            activity.loadPage(activity.page + 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
