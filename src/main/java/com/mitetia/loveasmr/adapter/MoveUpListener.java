/*
 * Click handler for a playlist row's move-up button, matching the move-down handler except that it
 * sends direction 1 to the adapter's reorder request.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

class MoveUpListener implements View.OnClickListener
{

    final PlaylistAdapter adapter;
    final int position;

    MoveUpListener(PlaylistAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.moveItem(((MediaDetails)adapter.items.get(position)).getId(), 1);
    }
}
