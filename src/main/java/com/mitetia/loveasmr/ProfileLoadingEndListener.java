/*
 * Stops both the likes and history spinners when a profile request ends, since one request fills
 * both lists.
 */
package com.mitetia.loveasmr;

class ProfileLoadingEndListener implements LoadingEndCallback {
    final ProfileFragment fragment;
    ProfileLoadingEndListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadingEnd() {
        fragment.likesRefresh.setRefreshing(false);
        fragment.historyRefresh.setRefreshing(false);
    }
}
