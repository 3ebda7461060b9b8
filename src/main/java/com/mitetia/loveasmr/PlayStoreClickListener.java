package com.mitetia.loveasmr;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens this app's own store page through the market: scheme.
 */
class PlayStoreClickListener implements DialogInterface.OnClickListener {
    final ConfigResponseHandler handler;

    PlayStoreClickListener(ConfigResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Taken at runtime, so the link always matches the installed application id.
        String packageName = handler.activity.getPackageName();
        handler.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
