/*
 * Click handler for a whole playlist row: it forwards its fixed position to the adapter, which
 * opens that item's detail screen.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

class PlaylistItemClickListener implements View.OnClickListener{
    final PlaylistAdapter adapter;
    final int position;

    PlaylistItemClickListener(PlaylistAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.openDetail(position);
    }
}
