package com.mitetia.loveasmr;

class ShowLoadingCallback implements VoidCallback {
    final ExploreFragment fragment;

    ShowLoadingCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onDone() {
        fragment.refreshLayout.setRefreshing(true);
    }
}
