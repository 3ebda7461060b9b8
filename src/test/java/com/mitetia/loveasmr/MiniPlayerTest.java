package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;

public class MiniPlayerTest extends HostedTest {

    @Test
    public void controlsAndFollowsTheService() throws Exception {
        CoreActivity core = startApp();
        // The mini player stays hidden until the service plays.
        assertFalse(shown(core.playerLayout));
        // The playlist comes from the server, as the app builds it.
        service.setPlaylist(MusicServiceTest.add(app, 1, 2));
        service.setCurrentIndex(0);
        service.playSong();
        await(() -> service.isPlaying());
        assertTrue(shown(core.playerLayout));
        assertEquals("Ear to Ear Whispers for Sleep", core.titleText.getText().toString());
        assertTrue(shown(core.pauseButton) && !shown(core.playButton));

        click(core, R.id.pauseButton);
        assertTrue(service.isPaused() && !service.isPlaying());
        assertTrue(shown(core.playButton) && !shown(core.pauseButton));
        click(core, R.id.playButton);
        assertTrue(service.isPlaying() && shown(core.pauseButton));

        click(core, R.id.nextButton);
        await(() -> service.getSongId() == 2 && service.isPlaying());
        assertEquals("Rain on a Tin Roof (1 Hour)", core.titleText.getText().toString());
        // a focus loss pauses the song as state 6: back from another screen the player shows it paused
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener
            .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // Going through pause and resume makes the screen read the service's state again.
        mainScreen.pause().resume();
        assertTrue(shown(core.playerLayout) && shown(core.playButton) && !shown(core.pauseButton));
        click(core, R.id.titleText);
        Intent detail = shadowOf(core).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen opens for the current song, id 2.
        assertEquals(2, detail.getIntExtra("id", 0));

        click(core, R.id.stopButton);
        assertFalse(service.isPlaying());
        assertFalse(shown(core.playerLayout));
    }
}
