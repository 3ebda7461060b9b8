package com.mitetia.loveasmr.adapter;

import org.json.JSONArray;

public class RequestItem {
    // 0 draws a spacer, 1 a request
    int type;
    int id;
    int userId;
    String userName;
    int likeCount;
    int status;
    String title;
    String text;
    String avatar;
    long created;
    boolean liked;
    boolean byAdmin;
    JSONArray replies;

    public RequestItem(int id, int userId, String userName, int likeCount, int status, String title, String text,
                       String avatar, long created, boolean liked, boolean byAdmin, JSONArray replies) {
        this.type = 1;
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.likeCount = likeCount;
        this.status = status;
        this.title = title;
        this.text = text;
        this.avatar = avatar;
        this.created = created;
        this.liked = liked;
        this.byAdmin = byAdmin;
        this.replies = replies;
    }
}
