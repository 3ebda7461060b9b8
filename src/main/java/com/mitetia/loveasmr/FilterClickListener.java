/*
 * Opens a three-option filter dialog; the chosen index goes to FilterDialogListener, which maps it
 * to a filter value and searches again.
 */
package com.mitetia.loveasmr;

import android.app.AlertDialog;
import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final ExploreFragment fragment;

    FilterClickListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Filter by:");
        String[] options = new String[] { "No Filter", "Length (>30 mins)", "Favourite Artists" };
        builder.setItems(options, new FilterDialogListener(this));
        builder.show();
    }
}
