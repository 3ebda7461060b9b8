package com.mitetia.loveasmr.adapter;

import android.view.View;

class MoveDownListener implements View.OnClickListener
{

    final PlaylistAdapter adapter;
    final int position;

    MoveDownListener(PlaylistAdapter playlistadapter, int i)
    {
        adapter = playlistadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        adapter.moveItem(((MediaDetails)adapter.items.get(position)).getId(), 0);
    }
}
