package com.mitetia.loveasmr;

/**
 * Told of each change in the playback state of the given service.
 */
public interface MusicStateListener {
    void onStateChanged(MusicService service, int state);
}
