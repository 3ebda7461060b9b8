/*
 * Builds the request category list from a JSON response and installs it as a fresh adapter on the
 * requests screen's category grid.
 */
package com.mitetia.loveasmr;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoriesResponseListener implements JsonCallback {
    final RequestsFragment owner;

    CategoriesResponseListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        JSONArray requestCategories = result.getJSONArray("items");
        String scope, label, image;

        ArrayList<RequestCategoryItem> items = new ArrayList<>();

        // scope and label are required and throw JSONException when absent, while image uses
        // optString and becomes an empty string instead.
        for (int i = 0; i < requestCategories.length(); i++) {
            scope = requestCategories.getJSONObject(i).getString("scope");
            label = requestCategories.getJSONObject(i).getString("label");
            image = requestCategories.getJSONObject(i).optString("image");

            items.add(new RequestCategoryItem(this.owner, scope, label, image));
        }
        // The grid's adapter is replaced as a whole on each response, with no merging of earlier
        // categories.
        CategoriesAdapter adapter = new CategoriesAdapter(this.owner, this.owner.getActivity(), items);
        this.owner.categoriesGrid.setAdapter(adapter);
    }
}
