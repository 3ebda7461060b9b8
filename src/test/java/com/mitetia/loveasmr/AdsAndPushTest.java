package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsAndPushTest extends HostedTest {

    /**
     * Ads never fill here. The banner still toggles its visibility, and asking for the
     * interstitial must neither stop playback nor close the screen.
     */
    @Test
    public void adsNeverFillAndNothingBreaks() throws Exception {
        CoreActivity core = startApp();
        assertTrue(shown(core.adView));
        click(core, R.id.adToggleButton);
        assertFalse(shown(core.adView));
        click(core, R.id.adToggleButton);
        assertTrue(shown(core.adView));
        // the interstitial is asked for a second after play
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
            new Intent(app, DetailActivity.class).putExtra("id", 1).putExtra("video_id", "kQ3mW8rTz1A")).setup().get();
        click(detail, R.id.checkAudioButton);
        await(() -> shown(detail.playButton));
        click(detail, R.id.playButton);
        // Runs one second of main-looper time so the delayed interstitial request fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Playback is still loading when the interstitial is asked for.
        assertTrue(detail.loading);
        await(() -> service.isPlaying());
        assertFalse(detail.isFinishing());
    }

    /**
     * A push posts a notification whose intent opens CoreActivity, which in turn forwards to
     * DetailActivity with the media's id and video_id.
     */
    @Test
    public void pushPostsNotificationOpeningDetail() throws Exception {
        startApp();
        Bundle data = new Bundle();
        data.putString("title", "New video");
        data.putString("text", "Rain all night");
        data.putString("image", backend.baseUrl() + "/files/images/rain-tin-roof.png");
        data.putString("target", "detail");
        data.putString("id", "2");
        data.putString("video_id", "Rn7pL2vXc9Q");
        Robolectric.setupService(GCMListenerService.class).onMessageReceived("push", data);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(nm).size() > 0);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New video", shadowOf(n).getContentTitle());
        assertEquals("Rain all night", shadowOf(n).getContentText());
        assertNotNull(n.getLargeIcon());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(CoreActivity.class.getName(), open.getComponent().getClassName());
        // the main screen opened by it opens the media
        CoreActivity core = Robolectric.buildActivity(CoreActivity.class, open).setup().get();
        Intent detail = shadowOf(core).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The push carries the id as a string, but DetailActivity receives it as an int extra.
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals("Rn7pL2vXc9Q", detail.getStringExtra("video_id"));
        // a second message while the first still shows: its notification opens the second media
        data.putString("title", "Another video");
        data.putString("id", "3");
        Robolectric.setupService(GCMListenerService.class).onMessageReceived("push", data);
        await(() -> "Another video".equals(shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle()));
        open = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("3", open.getStringExtra("id"));
    }
}
