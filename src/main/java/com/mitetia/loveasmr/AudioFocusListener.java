/*
 * Reacts to audio focus changes for the music service. A transient or permanent loss pauses the
 * player and sets the service state to 6. A later full gain resumes playback only if the state is
 * still 6. Ducking losses, transient gains and request failures are only logged and leave the
 * player untouched.
 */
package com.mitetia.loveasmr;

import android.media.AudioManager;
import android.util.Log;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MusicService service;

    AudioFocusListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.e("ASMR", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.e("ASMR", "AUDIOFOCUS_LOSS_TRANSIENT");
                service.pausePlayer();
                // State 6 marks playback paused by a focus loss
                service.state = 6;
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                Log.e("ASMR", "AUDIOFOCUS_LOSS");
                service.pausePlayer();
                service.state = 6;
                break;

            case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                Log.e("ASMR", "AUDIOFOCUS_REQUEST_FAILED");
                break;

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                Log.i("ASMR", "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                break;

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                Log.i("ASMR", "AUDIOFOCUS_GAIN_TRANSIENT");
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                Log.i("ASMR", "AUDIOFOCUS_GAIN");

                // Only playback that a focus loss paused is restarted. If anything has moved the
                // state off 6 since then, a regained focus leaves the player alone.
                if (service.state == 6) {
                    service.resumePlayer();
                }
                break;
        }
    }
}
