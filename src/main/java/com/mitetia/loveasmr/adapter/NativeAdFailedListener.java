package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.util.Notifier;

class NativeAdFailedListener extends com.google.android.gms.ads.a_2 {
    final MediaListAdapter adapter;

    NativeAdFailedListener(MediaListAdapter mediaListAdapter) {
        this.adapter = mediaListAdapter;
    }

    @Override
    public void a(int errorCode) {
        Notifier.logWarning("Failed to load native ad: " + errorCode);
    }
}
