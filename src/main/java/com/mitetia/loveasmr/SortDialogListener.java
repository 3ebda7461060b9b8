/*
 * Applies the order chosen in the sort dialog and reruns an "explore" search from page 1 with the
 * search box text.
 */
package com.mitetia.loveasmr;

import android.content.DialogInterface;

class SortDialogListener implements DialogInterface.OnClickListener {
    final SortClickListener parent;

    SortDialogListener(SortClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Index 0 "date" keeps the button activated like the empty default; 1 "score", 2 "likes"
        // and 3 "views" deactivate it; default only runs for an index outside the four options.
        switch (which) {
            case 0:
                parent.fragment.order = "date";
                parent.fragment.orderButton.setActivated(true);
                break;
            case 1:
                parent.fragment.order = "score";
                parent.fragment.orderButton.setActivated(false);
                break;
            case 2:
                parent.fragment.order = "likes";
                parent.fragment.orderButton.setActivated(false);
                break;
            case 3:
                parent.fragment.order = "views";
                parent.fragment.orderButton.setActivated(false);
                break;
            default:
                parent.fragment.order = "";
                parent.fragment.orderButton.setActivated(true);
        }
        parent.fragment.search("explore", parent.fragment.searchInput.getText().toString(), 1);
    }
}
