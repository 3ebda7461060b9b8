package com.mitetia.loveasmr;

import com.mitetia.loveasmr.util.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class DetailLoadListener implements JsonCallback {
    final DetailActivity activity;

    DetailLoadListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject data) throws JSONException {
        activity.description = data.getJSONObject("item").getString("title");
        activity.userName = data.getJSONObject("item").getJSONObject("user").getString("name");
        activity.userId = data.getJSONObject("item").getJSONObject("user").getInt("id");
        activity.userAvatar = data.getJSONObject("item").getJSONObject("user").getString("avatar");
        activity.paused = data.getJSONObject("item").getJSONObject("user").getBoolean("pinned");
        activity.thumbnail = data.getJSONObject("item").getString("image");
        activity.length = data.getJSONObject("item").getLong("created");
        activity.streamType = data.getJSONObject("item").getInt("likecount");

        // Set elements
        activity.titleText.setText(activity.description);
        activity.artistText.setText(activity.userName);
        ImageLoader.loadAvatar(activity.userAvatar, activity.avatarImage);
        activity.aboutText.setText(data.getJSONObject("item").getString("about"));
        activity.updateLikeButton(activity.likeButton, data.getJSONObject("item").getBoolean("liked"), activity.streamType);
        activity.duration = data.getJSONObject("item").getJSONObject("playlist").getInt("count");

        activity.liked = data.getJSONObject("item").getJSONObject("playlist").getBoolean("added");
        activity.addToPlaylistButton.setActivated(activity.liked);
        activity.pinButton.setActivated(activity.paused);
    }
}
