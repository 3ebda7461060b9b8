package com.mitetia.loveasmr.util;

import android.content.Context;
import android.widget.ImageView;

import com.d.a.al;
import com.mitetia.loveasmr.R;

public class ImageLoader {

    public static void loadImage(String url, ImageView v) {
        if (url == null || url.equals("") || v == null) {
            return;
        }

        url = url.replace(" ", "%20");

        int w = v.getWidth();
        int h = v.getHeight();
        w = w < 50 ? 400 : w;
        h = h < 50 ? 300 : h;

        al.a(v.getContext()).a(url).a(R.drawable.def_image).a(w, h).b().a(v);
    }

    public static void loadAvatar(String url, ImageView v) {
        if (url == null || url.equals("") || v == null) {
            return;
        }
        Context c = v.getContext();
        url = url.replace(" ", "%20");
        al.a(c).a(url).a(R.drawable.def_avatar).a(new RoundedCornerTransform(1000)).a(v);
    }
}
