/*
 * Handles a tap on a media row by calling the adapter's openDetail for the captured position,
 * using the adapter's activity as the context.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

class MediaItemClickListener implements View.OnClickListener {
    final MediaListAdapter adapter;
    final int position;

    MediaItemClickListener(MediaListAdapter mediaListAdapter, int position) {
        this.adapter = mediaListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(adapter.activity, position);
    }
}
