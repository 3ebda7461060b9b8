/*
 * Refreshes the seek bar and position text once a second while the music service is playing. It
 * stops rescheduling as soon as playback stops, and ServiceStateListener starts it again.
 */
package com.mitetia.loveasmr;

import android.os.Handler;

import com.mitetia.loveasmr.util.StringUtils;

class ProgressUpdater implements Runnable {
    final DetailActivity activity;
    final Handler handler;

    ProgressUpdater(DetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (activity.musicService.isPlaying()) {
            int duration = activity.musicService.getDuration();
            int position = activity.musicService.getPosition();
            String currentTime = StringUtils.formatDuration(position);
            // The maximum is reset on every tick, so the bar's units always match the service's
            // duration and position. This is what lets SeekBarChangeHandler pass progress straight
            // to seekTo.
            activity.seekBar.setMax(duration);
            activity.seekBar.setProgress(position);
            activity.positionText.setText(currentTime);
            // Reposting happens only inside the playing branch, so one call to run keeps at most
            // this one loop going.
            handler.postDelayed(this, 1000);
        }
    }
}
