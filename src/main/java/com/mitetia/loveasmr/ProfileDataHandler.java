/*
 * Fills the profile screen from the server's profile response. The user's alias and email go into
 * the edit fields. The likes and history arrays each become a list of FeedItems, tagged with their
 * source name and shown through a new MediaListAdapter.
 */
package com.mitetia.loveasmr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.adapter.FeedItem;
import com.mitetia.loveasmr.adapter.MediaListAdapter;

class ProfileDataHandler implements JsonCallback {
    final ProfileFragment fragment;
    ProfileDataHandler(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // optString gives an empty string for a missing alias or email, so the field is cleared
        // rather than left with old text.
        fragment.usernameInput.setText(response.getJSONObject("user").optString("alias"));
        fragment.emailInput.setText(response.getJSONObject("user").optString("email"));

        // likes and history are both required. A missing likes array throws after the text fields
        // are set but before either list changes.
        JSONArray likedItems = response.getJSONArray("likes");
        ArrayList<FeedItem> likes = new ArrayList<>();
        for (int i = 0; i < likedItems.length(); i++) {
            likes.add(new FeedItem("likes", likedItems.getJSONObject(i)));
        }
        fragment.likesList.setAdapter(new MediaListAdapter(fragment.getActivity(), likes));

        JSONArray historyItems = response.getJSONArray("history");
        ArrayList<FeedItem> history = new ArrayList<>();
        for (int i = 0; i < historyItems.length(); i++) {
            history.add(new FeedItem("history", historyItems.getJSONObject(i)));
        }
        fragment.historyList.setAdapter(new MediaListAdapter(fragment.getActivity(), history));
    }
}
