/*
 * Opens a four-option sort dialog; SortDialogListener receives the chosen index, maps it to an
 * order value and reruns the search.
 */
package com.mitetia.loveasmr;

import android.app.AlertDialog;
import android.view.View;

class SortClickListener implements View.OnClickListener {
    final ExploreFragment fragment;

    SortClickListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Sort by:");
        String[] options = new String[] { "Newest First", "Popularity", "Like count", "View count" };
        builder.setItems(options, new SortDialogListener(this));
        builder.show();
    }
}
