/*
 * Applies the filter picked in the filter dialog and reruns the search from page 1 with the
 * current search-box text.
 */
package com.mitetia.loveasmr;

import android.content.DialogInterface;

class FilterDialogListener implements DialogInterface.OnClickListener {
    final FilterClickListener parent;

    FilterDialogListener(FilterClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Indices follow the dialog's option order: 0 "all" keeps the button activated, 1 "long"
        // and 2 "fav_artists" deactivate it; default only runs for an index outside these three.
        switch (which) {
            case 0:
                parent.fragment.filter = "all";
                parent.fragment.filterButton.setActivated(true);
                break;
            case 1:
                parent.fragment.filter = "long";
                parent.fragment.filterButton.setActivated(false);
                break;
            case 2:
                parent.fragment.filter = "fav_artists";
                parent.fragment.filterButton.setActivated(false);
                break;
            default:
                parent.fragment.filter = "";
                parent.fragment.filterButton.setActivated(true);
        }
        // Scope is set to "explore" so the new filter applies to a text search even after a
        // category tile set another scope.
        parent.fragment.search("explore", parent.fragment.searchInput.getText().toString(), 1);
    }
}
