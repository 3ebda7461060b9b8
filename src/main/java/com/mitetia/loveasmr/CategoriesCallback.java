/*
 * Turns the categories JSON response into CategoryItem objects and installs them in the explore
 * fragment's keyword grid through a new CategoryAdapter.
 */
package com.mitetia.loveasmr;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoriesCallback implements JsonCallback {
    final ExploreFragment fragment;

    CategoriesCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(JSONObject response) throws JSONException {
        // 检查请求响应
        JSONArray jArray = response.getJSONArray("items");
        ArrayList items = new ArrayList();

        // 循环通过图标
        for(int i = 0; i < jArray.length(); i++) {
            // Each entry must carry scope, query, image and label strings; a missing key makes
            // getString throw JSONException, so no adapter is set for that response.
            String scope = jArray.getJSONObject(i).getString("scope");
            String query = jArray.getJSONObject(i).getString("query");
            String image = jArray.getJSONObject(i).getString("image");
            String title = jArray.getJSONObject(i).getString("label");
            CategoryItem category = new CategoryItem(fragment,title,image,scope,query);
            items.add(category);
        }

        // 设置适配器
        fragment.keywordGrid.setAdapter(new CategoryAdapter(fragment,fragment.context, items));
    }
}
