/*
 * Returns the requests screen to its category grid by loading with an empty category.
 */
package com.mitetia.loveasmr;

import android.view.View;

class ResetCategoryClickListener implements View.OnClickListener {
    final RequestsFragment owner;

    ResetCategoryClickListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadRequests("", 1);
    }
}
