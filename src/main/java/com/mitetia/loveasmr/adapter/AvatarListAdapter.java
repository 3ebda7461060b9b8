/*
 * Backs a list of artist rows from an ArrayList of ArtistItem objects, shown inside a support
 * Fragment. getView inflates a fresh row on every call and fills in the name, avatar, video count,
 * new-videos marker and pin state. It attaches a pin listener to every row, and a row listener
 * that opens the artist only when clickable is set. The listeners and their callbacks reach back
 * into this adapter's items and fragment fields by the position captured at bind time. Both must
 * therefore stay in place while rows are on screen.
 */
package com.mitetia.loveasmr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.IconButton;
import android.widget.IconTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitetia.loveasmr.R;
import com.mitetia.loveasmr.util.ImageLoader;

import java.util.ArrayList;

public class AvatarListAdapter extends BaseAdapter {
    android.support.v4.app.Fragment fragment;
    ArrayList items;
    /**
     * When false, rows get no click listener and only the pin button reacts to taps.
     */
    boolean clickable;

    public AvatarListAdapter(android.support.v4.app.Fragment fragment, ArrayList items, boolean clickable) {
        this.fragment = fragment;
        this.items = items;
        this.clickable = clickable;
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too.
     * It then asks the list view to rebind.
     */
    public void addItems(ArrayList newitems) {
        items.addAll(newitems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflate layout
        Context context = fragment.getActivity();
        LayoutInflater mInflater = (LayoutInflater) context
                .getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is never reused, so every row starts from a freshly inflated layout.
        View itemView = mInflater.inflate(R.layout.item_avatar, parent, false);
        TextView txtTitle = (TextView) itemView.findViewById(R.id.txtAvatarName);
        TextView txtVideoCount = (TextView) itemView.findViewById(R.id.txtAvatarVideoCount);
        IconTextView txtNewVideos = (IconTextView) itemView.findViewById(R.id.txtAvatarNewVideos);
        ImageView imgAvatar = (ImageView) itemView.findViewById(R.id.imgItemAvatar);
        IconButton btnPin = (IconButton) itemView.findViewById(R.id.btnAvatarPin);
        txtTitle.setText(((ArtistItem) items.get(position)).name);
        ImageLoader.loadAvatar(((ArtistItem) items.get(position)).avatar, imgAvatar);
        // The activated state is set only when the item is pinned. No reset is needed, because the
        // row was just inflated rather than recycled.
        if (((ArtistItem) items.get(position)).pinned) {
            btnPin.setActivated(true);
        }
        // Prefixing "" makes the count a String, so setText shows the number itself.
        txtVideoCount.setText("" + ((ArtistItem) items.get(position)).videoCount);
        if (((ArtistItem) items.get(position)).hasNewVideos) {
            txtNewVideos.setVisibility(View.VISIBLE);
        } else {
            txtNewVideos.setVisibility(View.GONE);
        }
        // Set on click pin
        btnPin.setOnClickListener(new ArtistPinClickListener(this, btnPin, position));
        if (clickable) {
            itemView.setOnClickListener(new ArtistClickListener(this, position));
        }
        return itemView;
    }
}
