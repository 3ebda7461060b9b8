package com.mitetia.loveasmr;

public interface ServiceStateListener2 {
    void onPlaylistIndexChanged(MusicService service, int playlistIndex);
}
