package com.mitetia.loveasmr;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.adapter.ArtistItem;
import com.mitetia.loveasmr.adapter.AvatarListAdapter;

/**
 * Turns an "items" array into ArtistItems and shows them in the artists grid.
 */
class ChannelListHandler implements JsonCallback {

    final ArtistsFragment fragment;
    final int pageMode;

    ChannelListHandler(ArtistsFragment fragment, int pageMode) {
        super();
        this.fragment = fragment;
        this.pageMode = pageMode;
    }

    @Override
    public void onResponse(JSONObject result)
        throws JSONException
    {
        // Every item needs id, name, avatar, pinned, has_new_videos and total_videos. One missing
        // key throws JSONException before the grid is touched.
        JSONArray temp = result.getJSONArray("items");
        ArrayList arr = new ArrayList();
        for (int i = 0; i < temp.length(); i++) {
            arr.add(
                new ArtistItem(
                    temp.getJSONObject(i).getInt("id"),
                    temp.getJSONObject(i).getString("name"),
                    temp.getJSONObject(i).getString("avatar"),
                    temp.getJSONObject(i).getBoolean("pinned"),
                    temp.getJSONObject(i).getBoolean("has_new_videos"),
                    temp.getJSONObject(i).getInt("total_videos")
                )
            );
        }
        // Page 1 replaces the adapter, even with an empty list. Later pages are appended, e.g.
        // page 2 adds its items after page 1's. If no adapter exists yet, a later page is dropped.
        if (this.pageMode == 1) {
            this.fragment.artistsGrid.setAdapter(
                new AvatarListAdapter(
                    this.fragment,
                    arr,
                    true
                )
            );
        }
        else if (this.fragment.artistsGrid.getAdapter() != null) {
            ((AvatarListAdapter) this.fragment.artistsGrid.getAdapter())
                .addItems(
                    arr
                );
        }
    }
}
