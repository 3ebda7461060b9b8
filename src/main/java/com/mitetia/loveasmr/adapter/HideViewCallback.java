/*
 * Hides the given sub-view as soon as a request starts loading, so the UI changes before any
 * response arrives.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.VoidCallback;

class HideViewCallback implements VoidCallback {

    final RequestAdapter adapter;
    final View view;

    HideViewCallback(RequestAdapter requestAdapter, View subView) {
        this.adapter = requestAdapter;
        this.view = subView;
    }

    @Override
    public void onLoadingStart() {
        view.setVisibility(View.GONE);
    }
}
