/*
 * Converts a JSON page of forum requests into RequestItem objects and shows them in the requests
 * list, replacing it on page 1 and appending otherwise.
 */
package com.mitetia.loveasmr;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.adapter.RequestAdapter;
import com.mitetia.loveasmr.adapter.RequestItem;

class RequestsResponseListener implements JsonCallback {
    final RequestsFragment owner;

    RequestsResponseListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        String name, requestTitle, requestText, avatar;
        int userId, id, status;
        long dateCreated;
        boolean liked, byAdmin;
        int likeCount;

        // Each entry needs a user object with id, alias and avatar, plus id, status, text, title,
        // created, liked, likecount and replies; any missing key throws JSONException and leaves
        // the list unchanged.
        JSONArray requests = result.getJSONArray("items");

        ArrayList<RequestItem> items = new ArrayList<>();

        for (int i = 0; i < requests.length(); i++) {
            userId = requests.getJSONObject(i).getJSONObject("user").getInt("id");
            name = requests.getJSONObject(i).getJSONObject("user").getString("alias");
            avatar = requests.getJSONObject(i).getJSONObject("user").getString("avatar");
            id = requests.getJSONObject(i).getInt("id");
            status = requests.getJSONObject(i).getInt("status");
            requestText = requests.getJSONObject(i).getString("text");
            requestTitle = requests.getJSONObject(i).getString("title");
            dateCreated = requests.getJSONObject(i).getLong("created");
            liked = requests.getJSONObject(i).getBoolean("liked");
            likeCount = requests.getJSONObject(i).getInt("likecount");
            // by_admin is optional and becomes false when absent.
            byAdmin = requests.getJSONObject(i).optBoolean("by_admin");
            // Replies are passed on as the raw JSON array, not parsed here.
            JSONArray replies = requests.getJSONObject(i).getJSONArray("replies");

            items.add(new RequestItem(id, userId, name, likeCount, status, requestTitle, requestText, avatar, dateCreated, liked, byAdmin, replies));
        }

        // The page is read from the fragment when the response arrives, not captured when the
        // request was made, so it reflects the latest loadRequests call.
        if (owner.page == 1) {
            RequestAdapter adapter = new RequestAdapter(owner.getActivity(), items);
            owner.requestsList.setAdapter(adapter);
        } else {
            // With no adapter, as after a page 1 reload cleared the list, a later-page response is
            // dropped.
            if (owner.requestsList.getAdapter() != null)
                ((RequestAdapter) owner.requestsList.getAdapter()).addItems(items);
        }
    }
}
