/*
 * Handles a tap on a whole artist row in the media feed. It reads the FeedItem at the captured
 * position and passes it to the adapter's openArtist.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

class ArtistItemClickListener implements View.OnClickListener {
    final MediaListAdapter adapter;
    final int position;

    ArtistItemClickListener(MediaListAdapter mediaListAdapter, int position) {
        this.adapter = mediaListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openArtist(view, ((FeedItem) adapter.items.get(position)));
    }
}
