/*
 * Builds one feed entry from a server JSON object, which comes in one of two shapes. For an
 * "explore_user" entry, only the user fields are read and the type is set to "user". Any other
 * entry reads its media fields, takes the author from a nested "user" object and takes its type
 * from the JSON. The one-argument constructor sets only the type and leaves every other field at
 * its default.
 */
package com.mitetia.loveasmr.adapter;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedItem {
    int userId;
    String userName;
    String userAvatar;
    int id;
    String type;
    String media;
    String title;
    String about;
    String tags;
    String image;
    long created;
    int duration;
    boolean liked;
    int likeCount;
    boolean userPinned;

    public FeedItem(String itemType){
        type = itemType;
    }
    public FeedItem(String itemType, JSONObject jsonObject) {
        try {
            if(itemType.equals("explore_user")){
                type = "user";
                userId = jsonObject.getInt("id");
                userName = jsonObject.getString("name");
                userAvatar = jsonObject.getString("avatar");
                userPinned = jsonObject.getBoolean("pinned");
            } else {
                id = jsonObject.getInt("id");
                userId = jsonObject.getJSONObject("user").getInt("id");
                userName = jsonObject.getJSONObject("user").getString("name");
                userAvatar = jsonObject.getJSONObject("user").getString("avatar");
                userPinned = jsonObject.getJSONObject("user").getBoolean("pinned");

                type = jsonObject.getString("type");
                media = jsonObject.getString("media");
                title = jsonObject.getString("title");
                about = jsonObject.getString("about");
                tags = jsonObject.getString("tags");
                image = jsonObject.getString("image");
                created = jsonObject.getLong("created");
                liked = jsonObject.getBoolean("liked");
                likeCount = jsonObject.getInt("likecount");
                duration = jsonObject.getInt("duration");
            }
        }catch (JSONException e){ e.printStackTrace();}
    }
}
