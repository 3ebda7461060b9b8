/*
 * Click handler for a playlist row's move-down button: it looks up the row's item id by its fixed
 * position and asks the adapter to reorder with direction 0.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

class MoveDownListener implements View.OnClickListener
{

    final PlaylistAdapter adapter;
    final int position;

    MoveDownListener(PlaylistAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.moveItem(((MediaDetails)adapter.items.get(position)).getId(), 0);
    }
}
