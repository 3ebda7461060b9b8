/*
 * Stops the swipe-refresh spinner when a search request ends, pairing with ShowLoadingCallback.
 */
package com.mitetia.loveasmr;

class HideLoadingCallback implements LoadingEndCallback {
    final ExploreFragment fragment;

    HideLoadingCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadingEnd() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
