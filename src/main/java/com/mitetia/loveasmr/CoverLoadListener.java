/*
 * Defers loading a category cover until the icon's view tree first scrolls.
 */
package com.mitetia.loveasmr;

import android.view.ViewTreeObserver;

import com.mitetia.loveasmr.extensions.RatioImage;
import com.mitetia.loveasmr.util.ImageLoader;

class CoverLoadListener implements ViewTreeObserver.OnScrollChangedListener {
    final CategoryAdapter adapter;
    final RatioImage image;
    final String url;

    CoverLoadListener(CategoryAdapter adapter, RatioImage image, String url) {
        this.adapter = adapter;
        this.image = image;
        this.url = url;
    }

    public void onScrollChanged() {
        // Removing itself first makes the load run once per listener; later scroll changes no
        // longer reach this method.
        image.getViewTreeObserver().removeOnScrollChangedListener(this);
        ImageLoader.loadImage(url, image);
    }
}
