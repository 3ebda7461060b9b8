/*
 * Loads the next request page when the list is scrolled within 10 rows of its end.
 */
package com.mitetia.loveasmr;

import android.widget.AbsListView;

class RequestsScrollListener implements AbsListView.OnScrollListener {
    final RequestsFragment owner;

    RequestsScrollListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (owner.loadingMore && totalItemCount > owner.lastLoadedOffset) {
            owner.loadingMore = false;
            owner.lastLoadedOffset = totalItemCount;
        } else if (!owner.loadingMore && totalItemCount - visibleItemCount <= (firstVisibleItem + 10) && totalItemCount > visibleItemCount) {
            owner.loadingMore = true;
            owner.loadRequests(owner.category, owner.page + 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
