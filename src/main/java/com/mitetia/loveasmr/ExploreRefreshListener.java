/*
 * Pull-to-refresh reloads the current scope and query from page 1, which clears the list before
 * the new results arrive.
 */
package com.mitetia.loveasmr;

import android.support.v4.widget.SwipeRefreshLayout;

class ExploreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ExploreFragment fragment;

    ExploreRefreshListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.search(fragment.scope, fragment.query, 1);
    }
}
