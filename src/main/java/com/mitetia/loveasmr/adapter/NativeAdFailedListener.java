/*
 * Logs the error code when the adapter's AdLoader fails to load a native ad. Nothing else happens,
 * so no ad is bound into the content ad view.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.util.Notifier;

class NativeAdFailedListener extends com.google.android.gms.ads.AdListener {
    final MediaListAdapter adapter;

    NativeAdFailedListener(MediaListAdapter mediaListAdapter) {
        this.adapter = mediaListAdapter;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Notifier.logWarning("Failed to load native ad: " + errorCode);
    }
}
