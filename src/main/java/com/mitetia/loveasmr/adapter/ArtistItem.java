package com.mitetia.loveasmr.adapter;

public class ArtistItem {
    int id;
    String name;
    String avatar;
    boolean pinned;
    boolean hasNewVideos;
    int videoCount;

    public ArtistItem(int id, String name, String avatar, boolean pinned, boolean hasNewVideos, int videoCount) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.pinned = pinned;
        this.hasNewVideos = hasNewVideos;
        this.videoCount = videoCount;
    }
}
