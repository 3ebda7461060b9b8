/*
 * Starts playback and, for non-premium users, begins the delayed interstitial sequence. The
 * handler is kept so AdDelayRunnable can repost itself.
 */
package com.mitetia.loveasmr;

import android.os.Handler;
import android.view.View;

class DetailPlayClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final Handler handler;

    DetailPlayClickListener(DetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        activity.handleStreamAction("play");
        // Premium users never start the ad runnable.
        if (!((Global) activity.getApplication()).isPremium()) {
            // Show ad
            AdDelayRunnable myRun = new AdDelayRunnable(this);
            // The runnable's first pass only arms the delay, and the ad load follows one second
            // later.
            activity.runOnUiThread(myRun);
        }
    }
}
