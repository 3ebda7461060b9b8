/*
 * Starts the whole displayed playlist from its first item when the play-all button is tapped.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.mitetia.loveasmr.adapter.PlaylistAdapter;

class PlayAllClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    PlayAllClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MusicService musicService = ((Global) fragment.getActivity().getApplication()).getMusicService();

        // If the service is not bound yet, the tap is ignored. The playlist is set before the
        // index so that index 0 refers to the new list.
        if (musicService != null) {
            musicService.setPlaylist(((PlaylistAdapter) fragment.playlistView.getAdapter()).getItems());
            musicService.setCurrentIndex(0);
            musicService.playSong();
        }
    }
}
