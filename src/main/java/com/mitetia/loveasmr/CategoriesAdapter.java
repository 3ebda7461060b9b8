package com.mitetia.loveasmr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitetia.loveasmr.extensions.RatioImage;
import com.mitetia.loveasmr.util.ImageLoader;

import java.util.ArrayList;

/**
 * Rows of request categories; every item must be a RequestCategoryItem, as getView casts them.
 */
class CategoriesAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    final RequestsFragment fragment;

    CategoriesAdapter(RequestsFragment fragment, Context context, ArrayList items) {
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

    /**
     * The position doubles as the id.
     */
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * A new row is inflated on every call; convertView is not reused.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        View layout = inflater.inflate(R.layout.item_list, parent, false);

        TextView label = (TextView)layout.findViewById(R.id.tProfileAlbumTitle);
        label.setText(((RequestCategoryItem)this.items.get(position)).label);
        RatioImage icon = (RatioImage)layout.findViewById(R.id.iProfileAlbumCover);
        ImageLoader.loadImage(((RequestCategoryItem)this.items.get(position)).image, icon);

        // The listener gets this adapter and the row's position.
        layout.setOnClickListener(new RequestCategoryClickListener(this, position));

        return layout;
    }
}
