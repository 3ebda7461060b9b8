package com.mitetia.loveasmr;

class ShowLoadingCallback implements RequestStartListener {
    final ExploreFragment fragment;

    ShowLoadingCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onDone() {
        fragment.refreshLayout.setRefreshing(true);
    }
}
