package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class DetailTest extends HostedTest {
    /**
     * Indexed by media id, so slot 0 is never opened. Media 8 is the one the stream test expects
     * to have no stream.
     */
    static final String[] VIDEOS = {"", "kQ3mW8rTz1A", "Rn7pL2vXc9Q", "Tp4kY6bHs2M", "Dc8vN1qWe5R", "Mc2xB7uJk3T", "Wb5rF9gTn8L", "", "Gl1tP8wQa4Z"};

    @Test
    public void detail() throws Exception {
        startApp();
        DetailActivity d = open(1);
        assertEquals("Ear to Ear Whispers for Sleep", d.titleText.getText().toString());
        assertEquals("Gentle Whispers", d.artistText.getText().toString());
        click(d, R.id.likeButton);
        click(d, R.id.pinButton);
        await(() -> "Gentle Whispers pinned".equals(toast()));
        checkAudio(d);
        click(d, R.id.addToPlaylistButton);
        await(() -> "Added to your playlist".equals(toast()));
        // play through the music service, seek, follow the position, pause, resume, stop
        click(d, R.id.playButton);
        // The 60000 ms maximum is the duration every media reports through the player info set up
        // in HostedTest.
        await(() -> service.isPlaying() && shown(d.pauseButton) && d.seekBar.getMax() == 60000);
        // This is a user-made change (fromUser true, no animation), so the bar's listener treats
        // it as a drag and seeks. Plain setProgress would report fromUser false.
        ReflectionHelpers.callInstanceMethod(d.seekBar, "setProgressInternal", ClassParameter.from(int.class, 30000),
            ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        // Two seconds of looper time let the position updates run. From 30000 ms this reads about
        // 0:32, hence the "0:3" prefix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(d.positionText.getText().toString().startsWith("0:3") && d.seekBar.getProgress() > 30000);
        click(d, R.id.pauseButton);
        assertTrue(service.isPaused() && shown(d.playButton) && !service.isPlaying());
        click(d, R.id.playButton);
        assertTrue(service.isPlaying() && shown(d.pauseButton));
        click(d, R.id.stopButton);
        assertTrue(!service.isPlaying() && shown(d.playButton) && !shown(d.stopButton));
        // the artist
        click(d, R.id.artistText);
        Intent artist = shadowOf(d).getNextStartedActivity();
        assertEquals(ArtistDetailsActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals(1, artist.getIntExtra("user_id", 0));
        // the server holds the like, the pin and the playlist item; then remove it
        DetailActivity again = open(1);
        assertTrue(again.likeButton.isActivated() && again.pinButton.isActivated() && again.addToPlaylistButton.isActivated());
        // The like count comes first on the button, followed by a space.
        assertTrue(again.likeButton.getText().toString().startsWith("43 "));
        checkAudio(again);
        click(again, R.id.addToPlaylistButton);
        await(() -> "Removed from your playlist".equals(toast()));
    }

    @Test
    public void streamLimitAndMissingStream() throws Exception {
        startApp();
        DetailActivity glass = open(8);
        click(glass, R.id.checkAudioButton);
        await(() -> shown(glass.unavailableLayout));
        assertFalse(shown(glass.playButton));
        // Media 8 was checked first, yet five more still pass, so a media without a stream does
        // not count toward the limit.
        for (int i = 1; i <= 5; i++) {
            checkAudio(open(i));
        }
        // past 5 distinct media: the upgrade dialog
        DetailActivity sixth = open(6);
        click(sixth, R.id.checkAudioButton);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Upgrade", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Neither the player nor the unavailable notice shows while the dialog asks.
        assertFalse(shown(sixth.playButton) || shown(sixth.unavailableLayout));
    }

    // as the app's lists open a media
    static DetailActivity open(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
            .putExtra("id", id).putExtra("video_id", VIDEOS[id]);
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The screen's details arrive from the server after setup.
        await(() -> d.title != null);
        return d;
    }

    static void checkAudio(DetailActivity d) throws Exception {
        click(d, R.id.checkAudioButton);
        await(() -> shown(d.playButton) && shown(d.addToPlaylistButton) && !shown(d.checkingLayout));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
