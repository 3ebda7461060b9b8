/*
 * Opens a sort-order chooser for the artist screen; SortOptionClickListener handles the option the
 * user picks.
 */
package com.mitetia.loveasmr;

import android.app.AlertDialog;
import android.view.View;

class SortDialogClickListener implements View.OnClickListener {

        final ArtistDetailsActivity activity;

    SortDialogClickListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Sort by:");
        // The order of these labels must match the index cases in SortOptionClickListener, which
        // maps each position to a sort key.
        builder.setItems(new String[]
                        {"Newest First", "Popularity", "Like count", "View count"}, new SortOptionClickListener(this)
        );
        builder.show();
    }
}
