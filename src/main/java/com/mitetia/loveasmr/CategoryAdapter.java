/*
 * Grid adapter for category tiles: each CategoryItem becomes a view whose layout and label depend
 * on its scope, and every tile gets a click listener that starts a search for that category.
 */
package com.mitetia.loveasmr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitetia.loveasmr.extensions.RatioImage;

import java.util.ArrayList;

class CategoryAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    final ExploreFragment fragment;

    CategoryAdapter(ExploreFragment fragment,Context context, ArrayList items) {
        super();
        this.fragment = fragment;
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int arg0) {
        return this.items.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        View layout;

        // Items with scope "explore" use the small layout and show only a hash-prefixed title,
        // e.g. title "sleep" displays as "#sleep"; any other scope uses the full layout with a
        // cover image.
        if(((CategoryItem)this.items.get(position)).scope.equals("explore")) {
            layout = inflater.inflate(R.layout.item_list_small, parent, false);
        }
        else {
            layout = inflater.inflate(R.layout.item_list, parent, false);
        }

        TextView label = (TextView)layout.findViewById(R.id.tProfileAlbumTitle);

        if(((CategoryItem)this.items.get(position)).scope.equals("explore")) {
            label.setText("#" + ((CategoryItem)this.items.get(position)).title);
        }
        else {
            label.setText(((CategoryItem)this.items.get(position)).title);
            final String url = ((CategoryItem)items.get(position)).imageUrl;
            RatioImage icon = (RatioImage)layout.findViewById(R.id.iProfileAlbumCover);

            // 滚动时加载图像
            icon.getViewTreeObserver().addOnScrollChangedListener(new CoverLoadListener(this,icon,url));
        }

        // 点击事件
        layout.setOnClickListener(new CategoryClickListener(this,position));

        return layout;
    }
}
