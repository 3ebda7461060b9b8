/*
 * Hides the keyword tour on tap and clears the stored "keyword_search" flag, so ExploreFragment
 * keeps it hidden on later views.
 */
package com.mitetia.loveasmr;

import android.view.View;

class HideTourClickListener implements View.OnClickListener {
    final ExploreFragment fragment;

    HideTourClickListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.tourLayout.setVisibility(View.GONE);
        ((Global) fragment.getActivity().getApplication()).setFlag("keyword_search", false);
    }
}
