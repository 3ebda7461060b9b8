/*
 * Handles pull-to-refresh on the likes list by reloading the whole profile through the fragment.
 */
package com.mitetia.loveasmr;

import android.support.v4.widget.SwipeRefreshLayout;

class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProfileFragment fragment;
    ProfileRefreshListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadProfile();
    }
}
