/*
 * Holds one media entry. Its fields are either passed in directly or parsed from a JSON object,
 * where a nested "user" object supplies the user id, name, avatar and pinned flag. Getters expose
 * the id, user name, image, title and media values.
 */
package com.mitetia.loveasmr.adapter;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaDetails {
    int id, userId;
    String type, media, streamUrl, title, userName;
    String image, avatar, duration;
    long created;
    boolean pinned;

    public MediaDetails(int id, int userId, String duration,  String media, String type,
                        String streamUrl, String title, String userName,
                        String image, String avatar, long created) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.media = media;
        this.streamUrl = streamUrl;
        this.title = title;
        this.userName = userName;
        this.image = image;
        this.avatar = avatar;
        this.duration = duration;
        this.created = created;
        // The field-by-field constructor takes no pinned argument, so entries built this way
        // always start unpinned.
        this.pinned = false;
    }

    public MediaDetails(JSONObject json) {
        super();

        // Keys are read in order, so a missing or mistyped key stops parsing at that point. Fields
        // read earlier keep their values, while later ones stay at Java defaults (0, null, false),
        // and no exception reaches the caller.
        try {
            this.id = json.getInt("id");
            this.userId = json.getJSONObject("user").getInt("id");
            this.userName = json.getJSONObject("user").getString("name");
            this.avatar = json.getJSONObject("user").getString("avatar");
            // The pinned flag is read from the nested user object, not from the media object
            // itself.
            this.pinned = json.getJSONObject("user").getBoolean("pinned");
            this.type = json.getString("type");
            this.media = json.getString("media");
            this.streamUrl = json.getString("stream_url");
            this.title = json.getString("title");
            this.image = json.getString("image");
            this.duration = json.getString("duration");
            this.created = json.getLong("created");
        }

        catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMedia() {
        return media;
    }
}
