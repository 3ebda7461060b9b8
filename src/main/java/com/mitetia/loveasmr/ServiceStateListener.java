/*
 * Updates the player buttons when the music service reports a new integer state. Values other than
 * 2, 3, 4 and 5 change nothing.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

class ServiceStateListener implements MusicStateListener {
    final DetailActivity activity;

    ServiceStateListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(MusicService service, int state) {
        Notifier.logWarning("mService state: " + state);

        // States 2 and 3 show the same pause and stop buttons. Only 3 also starts progress
        // updates, which ProgressUpdater keeps going while playing.
        if (state == 2) {
            activity.playButton.setVisibility(View.GONE);
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.stopButton.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            activity.startProgressUpdates();
            activity.playButton.setVisibility(View.GONE);
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.stopButton.setVisibility(View.VISIBLE);
        } else if (state == 5) {
            activity.stopButton.setVisibility(View.GONE);
            activity.playButton.setVisibility(View.VISIBLE);
            activity.pauseButton.setVisibility(View.GONE);
            activity.seekBar.setProgress(0);
            activity.positionText.setText("0:00");
        } else if (state == 4) {
            activity.pauseButton.setVisibility(View.GONE);
            activity.playButton.setVisibility(View.VISIBLE);
            activity.stopButton.setVisibility(View.VISIBLE);
        }
    }
}
