package com.mitetia.loveasmr;

/**
 * Stops the swipe-refresh spinner when a request ends. It pairs with ShowRefreshCallbackImpl.
 */
class HideRefreshCallbackImpl implements LoadingEndCallback {

    final ArtistsFragment fragment;

    HideRefreshCallbackImpl(ArtistsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadingEnd() {
        this.fragment
            .refreshLayout
            .setRefreshing(
                false
            );
    }
}
