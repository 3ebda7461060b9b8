/*
 * Seeks the music service when the user drags the seek bar.
 */
package com.mitetia.loveasmr;

import android.widget.SeekBar;

import com.mitetia.loveasmr.util.Notifier;

/**
 * Handler for seek bar changes.
 */
class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {

    final DetailActivity activity;

    SeekBarChangeHandler(DetailActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Checking fromUser keeps ProgressUpdater's own setProgress calls from seeking back into
        // the stream. Progress can go straight to seekTo because the bar's maximum is the
        // service's duration.
        if (fromUser && activity.musicService != null) {
            Notifier.logWarning(progress + " " + activity.musicService.getDuration());
            activity.musicService.seekTo(progress);
        }
    }

    /**
     * Touch start and end need no handling, since seeking already happens on each progress change.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
