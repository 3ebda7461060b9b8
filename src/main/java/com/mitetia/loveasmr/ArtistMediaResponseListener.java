/*
 * Turns a JSON page of the artist's media into feed items and shows them in the media grid.
 */
package com.mitetia.loveasmr;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.adapter.FeedItem;
import com.mitetia.loveasmr.adapter.MediaListAdapter;

class ArtistMediaResponseListener implements JsonCallback {
    final ArtistDetailsActivity activity;

    ArtistMediaResponseListener(ArtistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        JSONArray channels = result.getJSONArray("items");
        ArrayList<FeedItem> items = new ArrayList<>();

        // Each element of items becomes a FeedItem tagged "artist_medias"; a missing items array
        // throws JSONException before the grid changes.
        for (int i = 0; i < channels.length(); i++)
            items.add(new FeedItem("artist_medias", channels.getJSONObject(i)));


        // Page 1 replaces the grid's adapter; later pages append to the existing one, so page 1
        // must have installed a MediaListAdapter first.
        if (this.activity.page == 1) {
            MediaListAdapter adapter = new MediaListAdapter(this.activity, items);
            this.activity.mediaGrid.setAdapter(adapter);
        } else {
            ((MediaListAdapter) this.activity.mediaGrid.getAdapter()).addItems(items);
        }
    }
}
