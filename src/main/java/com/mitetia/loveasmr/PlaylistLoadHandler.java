/*
 * Turns the playlist response into MediaDetails models, one per entry in its items array. It then
 * shows them on the fragment's list through a new PlaylistAdapter.
 */
package com.mitetia.loveasmr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.adapter.MediaDetails;
import com.mitetia.loveasmr.adapter.PlaylistAdapter;

class PlaylistLoadHandler implements JsonCallback {
    final PlaylistFragment fragment;
    PlaylistLoadHandler(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // getJSONArray throws if items is missing, which leaves the current adapter in place. An
        // empty array produces an empty list.
        JSONArray items = response.getJSONArray("items");
        ArrayList<MediaDetails> models = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            models.add(new MediaDetails(items.getJSONObject(i)));
        }
        fragment.playlistView.setAdapter(new PlaylistAdapter(fragment, models));
    }
}
