/*
 * Starts the likes and history spinners together when a profile request begins, because one
 * response updates both lists.
 */
package com.mitetia.loveasmr;

class ProfileLoadingStartListener implements VoidCallback {
    final ProfileFragment fragment;
    ProfileLoadingStartListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadingStart() {
        fragment.likesRefresh.setRefreshing(true);
        fragment.historyRefresh.setRefreshing(true);
    }
}
