/* Stand-in for the Google Mobile Ads SDK: never has an ad to show (the view stays empty). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No fill: nobody listens to this view, so nothing is answered
    public void loadAd(AdRequest request) {
    }
}
