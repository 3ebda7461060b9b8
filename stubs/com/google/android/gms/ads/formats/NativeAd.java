/* Stand-in for the Google Mobile Ads SDK: never has an ad to show. */
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Uri getUri();
    }
}
