package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.util.Notifier;

class ContentAdLoadedListener implements com.google.android.gms.ads.formats.j {
    final MediaListAdapter adapter;

    ContentAdLoadedListener(MediaListAdapter mediaListAdapter) {
        this.adapter = mediaListAdapter;
    }

    @Override
    public void a(com.google.android.gms.ads.formats.i nativeContentAd) {
        Notifier.logWarning("CONTENT ad loaded.");
        adapter.bindContentAd(adapter.contentAdView, nativeContentAd);
    }
}
