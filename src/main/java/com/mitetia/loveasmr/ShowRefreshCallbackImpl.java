package com.mitetia.loveasmr;

/**
 * Shows the swipe-refresh spinner when a request starts. HideRefreshCallbackImpl turns it off.
 */
class ShowRefreshCallbackImpl implements VoidCallback {

    final ArtistsFragment fragment;

    ShowRefreshCallbackImpl(ArtistsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStart() {
        this.fragment
            .refreshLayout
            .setRefreshing(
                true
            );
    }
}
