/*
 * Starts the swipe-refresh spinner when a search request begins; HideLoadingCallback stops it.
 */
package com.mitetia.loveasmr;

class ShowLoadingCallback implements VoidCallback {
    final ExploreFragment fragment;

    ShowLoadingCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadingStart() {
        fragment.refreshLayout.setRefreshing(true);
    }
}
