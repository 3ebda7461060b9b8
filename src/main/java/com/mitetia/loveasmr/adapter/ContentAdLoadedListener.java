/*
 * Receives a native content ad from the adapter's AdLoader, logs its arrival, and binds it into
 * the content ad view most recently inflated by the adapter's getView.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.util.Notifier;

class ContentAdLoadedListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final MediaListAdapter adapter;

    ContentAdLoadedListener(MediaListAdapter mediaListAdapter) {
        this.adapter = mediaListAdapter;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        Notifier.logWarning("CONTENT ad loaded.");
        adapter.bindContentAd(adapter.contentAdView, nativeContentAd);
    }
}
