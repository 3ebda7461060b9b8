package com.mitetia.loveasmr;

class PlaybackStateListener implements ServiceStateListener2 {
    final PlaylistFragment fragment;

    PlaybackStateListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaylistIndexChanged(MusicService service, int newIndex) {
        ((CoreActivity) fragment.getActivity()).updatePlayer(newIndex);
        fragment.updateNowPlaying(service);
    }
}
