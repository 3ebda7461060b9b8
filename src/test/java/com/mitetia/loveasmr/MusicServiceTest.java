package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.mitetia.loveasmr.adapter.MediaDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MusicServiceTest extends HostedTest {

    /** Adds media to the caller's playlist as the app does; returns the playlist the server answers. */
    static ArrayList<MediaDetails> add(Global app, int... ids) throws Exception {
        JSONObject[] answer = new JSONObject[1];
        for (int id : ids) {
            // Reset, so each wait is for this id's answer.
            answer[0] = null;
            ApiRequest request = new ApiRequest(app, null);
            request.setJsonListener(json -> answer[0] = json);
            // buildUrl's result already carries a query, so the id joins with "&".
            request.getJson(request.buildUrl("/api/addToPlaylist") + "&id=" + id);
            await(() -> answer[0] != null);
        }
        // Only the last answer is read. It holds the whole playlist.
        JSONArray items = answer[0].getJSONArray("items");
        ArrayList<MediaDetails> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            list.add(new MediaDetails(items.getJSONObject(i)));
        }
        return list;
    }

    void play(int index) throws Exception {
        service.setCurrentIndex(index);
        service.playSong();
        awaitPlaying();
    }

    // playSong resets the player at once, so this waits for the new song
    void awaitPlaying() throws Exception {
        await(() -> service.isPlaying());
    }

    @Test
    public void playsPlaylistWithNotificationAndFocus() throws Exception {
        startApp();
        ArrayList<MediaDetails> list = add(app, 1, 2, 3);
        ArrayList<Integer> states = new ArrayList<>();
        service.setStateListener((s, state) -> states.add(state));
        service.setPlaylist(list);
        play(0);
        // Only the states reached while starting the first song are recorded.
        assertEquals("[2, 3]", states.toString());
        assertTrue(service.isPlaying());
        assertEquals(backend.baseUrl() + "/files/audio/ear-to-ear-whispers.mp3", service.mediaUrl);

        Notification note = shadowOf(service).getLastForegroundNotification();
        assertEquals("Playing: Ear to Ear Whispers for Sleep", note.extras.getString(Notification.EXTRA_TEXT));
        // The notification opens the main screen, which then forwards to the song's detail.
        Intent open = shadowOf(note.contentIntent).getSavedIntent();
        Intent detail = shadowOf(Robolectric.buildActivity(CoreActivity.class, open).setup().get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
        assertEquals("kQ3mW8rTz1A", detail.getStringExtra("video_id"));

        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
            .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.isPlaying());
        // Regaining focus resumes what the loss paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());

        service.playNext();
        awaitPlaying();
        assertEquals("Rain on a Tin Roof (1 Hour)", service.getSongTitle());

        // shuffle: a new playlist comes in another order (tried until it differs)
        service.setShuffleEnabled(true);
        // A shuffle of three songs can keep the order, so setting the playlist is retried up to 30
        // times until it differs.
        for (int i = 0; i < 30 && (i == 0 || service.getPlaylist().equals(list)); i++) {
            service.setPlaylist(list);
        }
        assertNotEquals(list, service.getPlaylist());
        // Shuffling reorders the songs but keeps them all.
        assertTrue(service.getPlaylist().containsAll(list));
    }

    @Test
    public void playlistEnds() throws Exception {
        startApp();
        service.setPlaylist(add(app, 1, 2, 3));
        play(0);
        // previous from the first wraps to the last
        service.playPrevious();
        awaitPlaying();
        assertEquals(3, service.getSongId());
        // next after the last wraps with repeat
        service.setRepeatEnabled(true);
        service.playNext();
        awaitPlaying();
        assertEquals(1, service.getSongId());
        // and stops without it
        service.setRepeatEnabled(false);
        play(2);
        service.playNext();
        idle();
        // Past the last song without repeat, the service stops and leaves the foreground.
        assertEquals(5, service.getPlayerState());
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
        // previous on an empty playlist plays nothing
        service.setPlaylist(new ArrayList());
        service.setCurrentIndex(0);
        service.playPrevious();
        assertEquals(5, service.getPlayerState());
    }
}
