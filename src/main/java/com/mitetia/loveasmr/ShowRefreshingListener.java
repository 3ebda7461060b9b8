/*
 * Turns on the requests screen's swipe-refresh spinner when a request begins loading.
 */
package com.mitetia.loveasmr;

class ShowRefreshingListener implements VoidCallback {
    final RequestsFragment owner;

    ShowRefreshingListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStart() {
        owner.refreshLayout.setRefreshing(true);
    }
}
