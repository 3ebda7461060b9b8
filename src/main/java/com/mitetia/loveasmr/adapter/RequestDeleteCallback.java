/*
 * Hides the request row as soon as its delete request starts, so the row disappears before the
 * server answers.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.VoidCallback;

class RequestDeleteCallback implements VoidCallback {

    final RequestDeleteClickListener deleteClick;

    RequestDeleteCallback(RequestDeleteClickListener requestDeleteClickListener) {
        this.deleteClick = requestDeleteClickListener;
    }

    @Override
    public void onLoadingStart() {
        deleteClick.itemView.setVisibility(View.GONE);
    }
}
