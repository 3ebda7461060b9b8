/*
 * Handles pull-to-refresh on the history list by reloading the whole profile, which refreshes the
 * likes list as well.
 */
package com.mitetia.loveasmr;

import android.support.v4.widget.SwipeRefreshLayout;

class ProfileHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProfileFragment fragment;
    ProfileHistoryRefreshListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadProfile();
    }
}
