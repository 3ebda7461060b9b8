/*
 * Opens a request category's first page when its grid cell is clicked, after recording a selection
 * event.
 */
package com.mitetia.loveasmr;

import android.view.View;

class RequestCategoryClickListener implements View.OnClickListener {
    final CategoriesAdapter adapter;
    final int position;

    RequestCategoryClickListener(CategoriesAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Global)this.adapter.fragment.getActivity().getApplication()).trackEvent("request_categories", "select");
        // The item is looked up by the position captured at construction, so that position must
        // still match the adapter's items list.
        this.adapter.fragment.loadRequests(((RequestCategoryItem) this.adapter.items.get(this.position)).scope, 1);
    }
}
