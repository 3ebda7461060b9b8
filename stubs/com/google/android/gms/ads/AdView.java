/* Stand-in for the Google Mobile Ads SDK: never has an ad to show (the view stays empty). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * This always answers no fill, unlike the SDK, which requests an ad to show.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(adListener);
    }
}
