/*
 * Stops the requests screen's swipe-refresh spinner once a request signals that loading has ended.
 */
package com.mitetia.loveasmr;

class HideRefreshingListener implements LoadingEndCallback {
    final RequestsFragment owner;

    HideRefreshingListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingEnd() {
        owner.refreshLayout.setRefreshing(false);
    }
}
