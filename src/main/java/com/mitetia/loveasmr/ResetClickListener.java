/*
 * Clear button handler: calls ExploreFragment.reset() to empty the search box and return to the
 * category grid.
 */
package com.mitetia.loveasmr;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final ExploreFragment fragment;

    ResetClickListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.reset();
    }
}
