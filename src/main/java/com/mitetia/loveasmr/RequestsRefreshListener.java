/*
 * Reloads the current request category from page 1 when the list is pulled to refresh.
 */
package com.mitetia.loveasmr;

class RequestsRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final RequestsFragment owner;

    RequestsRefreshListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadRequests(owner.category, 1);
    }
}
