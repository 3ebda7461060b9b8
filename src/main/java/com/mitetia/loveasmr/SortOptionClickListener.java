/*
 * Maps the tapped sort option to the activity's sort key and reloads from page 1 so results
 * restart in the new order.
 */
package com.mitetia.loveasmr;

import android.content.DialogInterface;

class SortOptionClickListener implements DialogInterface.OnClickListener {
    final SortDialogClickListener listener;

    SortOptionClickListener(SortDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Indexes follow the dialog's label order, so which 1 (Popularity) gives score; any other
        // index clears sort to an empty string.
        switch (which) {
            case 0:
                listener.activity.sort = "date";
                break;
            case 1:
                listener.activity.sort = "score";
                break;
            case 2:
                listener.activity.sort = "likes";
                break;
            case 3:
                listener.activity.sort = "views";
                break;
            default:
                listener.activity.sort = "";
                break;
        }
        listener.activity.loadPage(1);
    }
}
