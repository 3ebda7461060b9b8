/*
 * Copies the media detail response into the activity's fields and then into its views. Every value
 * is read from the "item" object and its "user" and "playlist" children.
 */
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
        // Any missing key throws JSONException at that line. Fields assigned before it keep their
        // new values, and views after it are left unchanged.
        activity.title = data.getJSONObject("item").getString("title");
        activity.userName = data.getJSONObject("item").getJSONObject("user").getString("name");
        activity.userId = data.getJSONObject("item").getJSONObject("user").getInt("id");
        activity.userAvatar = data.getJSONObject("item").getJSONObject("user").getString("avatar");
        activity.artistPinned = data.getJSONObject("item").getJSONObject("user").getBoolean("pinned");
        activity.thumbnail = data.getJSONObject("item").getString("image");
        activity.created = data.getJSONObject("item").getLong("created");
        // likeCount is stored here and never changed by the like listeners, which show it plus or
        // minus one against this base.
        activity.likeCount = data.getJSONObject("item").getInt("likecount");

        // Set elements
        activity.titleText.setText(activity.title);
        activity.artistText.setText(activity.userName);
        ImageLoader.loadAvatar(activity.userAvatar, activity.avatarImage);
        activity.aboutText.setText(data.getJSONObject("item").getString("about"));
        activity.updateLikeButton(activity.likeButton, data.getJSONObject("item").getBoolean("liked"), activity.likeCount);
        // duration holds the playlist's "count", which PlaylistClickListener compares with 3
        // before allowing an add.
        activity.duration = data.getJSONObject("item").getJSONObject("playlist").getInt("count");

        activity.inPlaylist = data.getJSONObject("item").getJSONObject("playlist").getBoolean("added");
        // The playlist and pin buttons take their active state from the server, which the tap
        // listeners then flip.
        activity.addToPlaylistButton.setActivated(activity.inPlaylist);
        activity.pinButton.setActivated(activity.artistPinned);
    }
}
