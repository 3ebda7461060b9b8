/*
 * Loads remote images into views with Picasso, skipping null or empty URLs and null views, and
 * escaping spaces as %20 first.
 */
package com.mitetia.loveasmr.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.mitetia.loveasmr.R;

public class ImageLoader {

    public static void loadImage(String url, ImageView v) {
        if (url == null || url.equals("") || v == null) {
            return;
        }

        url = url.replace(" ", "%20");

        int w = v.getWidth();
        int h = v.getHeight();
        // A view not yet laid out reports 0, so sizes under 50 px fall back to 400x300 for
        // decoding.
        w = w < 50 ? 400 : w;
        h = h < 50 ? 300 : h;

        Picasso.with(v.getContext()).load(url).placeholder(R.drawable.def_image).resize(w, h).centerCrop().into(v);
    }

    public static void loadAvatar(String url, ImageView v) {
        if (url == null || url.equals("") || v == null) {
            return;
        }
        Context c = v.getContext();
        url = url.replace(" ", "%20");
        // Radius 1000 turns the centred square into a circle whenever its side is at most 2000 px.
        Picasso.with(c).load(url).placeholder(R.drawable.def_avatar).transform(new RoundedCornerTransform(1000)).into(v);
    }
}
