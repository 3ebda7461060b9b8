package com.mitetia.loveasmr;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * Receives push messages and shows each as a notification that opens the app.
 */
public class GCMListenerService extends GcmListenerService {
    // One notification for push messages, apart from the player's (id 1)
    static final int NOTIFICATION_ID = 2;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Intent intent = new Intent(this, CoreActivity.class);
        intent.putExtra("target", data.getString("target"));
        intent.putExtra("id", data.getString("id"));
        intent.putExtra("video_id", data.getString("video_id"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        new NotificationTask(this, this, data.getString("image"), intent,
                data.getString("title"), data.getString("text"), 1, NOTIFICATION_ID).execute();
    }
}
