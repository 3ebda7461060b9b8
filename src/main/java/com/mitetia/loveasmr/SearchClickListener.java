/*
 * Submit button handler: runs a text search in the "explore" scope from page 1 with the search
 * box's current text.
 */
package com.mitetia.loveasmr;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final ExploreFragment fragment;

    SearchClickListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.search("explore", fragment.searchInput.getText().toString(), 1);
    }
}
