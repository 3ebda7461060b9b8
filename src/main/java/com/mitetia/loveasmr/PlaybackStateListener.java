/*
 * Relays music service state changes to the hosting CoreActivity's player controls and to the
 * playlist fragment's now-playing markers.
 */
package com.mitetia.loveasmr;

class PlaybackStateListener implements MusicStateListener {
    final PlaylistFragment fragment;

    PlaybackStateListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(MusicService service, int state) {
        ((CoreActivity) fragment.getActivity()).updatePlayer(state);
        fragment.updateNowPlaying(service);
    }
}
