/*
 * Handles a tap on a category tile: records an analytics event, writes a label into the search box
 * and runs page 1 of a search with the tile's scope and query.
 */
package com.mitetia.loveasmr;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // 事件追踪
        ((Global)adapter.fragment.getActivity().getApplication()).trackEvent("categories", "select");

        // 点击时立即加载它自己的图标文本
        if(((CategoryItem)this.adapter.items.get(this.position)).scope.equals("explore")) {
            // The text is set before search() runs because changing it fires SearchTextWatcher,
            // which sets scope to "explore"; search() then overwrites scope with the tile's own
            // value.
            adapter.fragment.searchInput.setText(((CategoryItem)this.adapter.items.get(this.position)).query.toUpperCase());
        }
        else {
            adapter.fragment.searchInput.setText(((CategoryItem)this.adapter.items.get(this.position)).scope.toUpperCase());
        }

        //设置搜索参数
        adapter.fragment.search(((CategoryItem)this.adapter.items.get(this.position)).scope, ((CategoryItem)this.adapter.items.get(this.position)).query, 1);
    }
}
