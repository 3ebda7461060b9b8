package com.mitetia.loveasmr.adapter;

import android.view.View;

class PlaylistItemClickListener implements View.OnClickListener{
    final PlaylistAdapter adapter;
    final int position;

    PlaylistItemClickListener(PlaylistAdapter playlistadapter, int i)
    {
        adapter = playlistadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        adapter.openDetail(position);
    }
}
