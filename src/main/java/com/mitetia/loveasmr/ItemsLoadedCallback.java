/*
 * Builds feed items from a mediaBrowse response and shows them in the explore result list: user
 * matches first, then media items with ad slots mixed in. Page 1 replaces the adapter; later pages
 * append to the existing one.
 */
package com.mitetia.loveasmr;

import com.mitetia.loveasmr.adapter.FeedItem;
import com.mitetia.loveasmr.adapter.MediaListAdapter;
import com.mitetia.loveasmr.util.Notifier;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ItemsLoadedCallback implements JsonCallback {
    final ExploreFragment fragment;

    ItemsLoadedCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(JSONObject response) throws JSONException {
        // 获取响应
        JSONArray jArray = response.getJSONArray("items_users");
        ArrayList items = new ArrayList();
        for (int i = 0; i < jArray.length(); ++i) {
            FeedItem fI = new FeedItem("explore_user", jArray.getJSONObject(i));
            items.add(fI);
        }
        JSONArray jArray2 = response.getJSONArray("items");
        for (int i = 0; i < jArray2.length(); ++i) {
            FeedItem fI = new FeedItem("explore", jArray2.getJSONObject(i));
            items.add(fI);
            // An ad entry follows media index 8, 16, 24 and so on, only when Global.adMode is 1
            // and the user is not premium; i > 5 excludes index 0.
            if (Global.adMode == 1 && !((Global)fragment.getActivity().getApplication()).isPremium() && i > 5 && i % 8 == 0) {
                items.add(new FeedItem("express_ad"));
                Notifier.logWarning("loadAd called.");
            }
        }
        if (fragment.page == 1) {
            fragment.resultList.setAdapter(new MediaListAdapter(fragment.getActivity(), items));
        } else {
            // With no adapter in place, these appended results are discarded rather than shown.
            if (fragment.resultList.getAdapter() == null) {
                return;
            }
            ((MediaListAdapter)fragment.resultList.getAdapter()).addItems(items);
        }

    }
}
