/*
 * Posts a status-bar notification from a background thread: it first downloads the large icon with
 * Picasso, then builds and shows an expandable notification that opens the given intent. Running
 * as an AsyncTask keeps the blocking image download off the main thread.
 */
package com.mitetia.loveasmr;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.mitetia.loveasmr.util.ErrorHandler;

import java.io.IOException;

class NotificationTask extends AsyncTask {
    final GCMListenerService service;
    final Context context;
    final String imageUrl;
    final Intent intent;
    final String title;
    final String text;
    final int number;
    final int notificationId;

    NotificationTask(GCMListenerService service, Context context, String imageUrl, Intent intent, String title, String text, int number, int notificationId) {
        this.service = service;
        this.context = context;
        this.imageUrl = imageUrl;
        this.intent = intent;
        this.title = title;
        this.text = text;
        this.number = number;
        this.notificationId = notificationId;
    }

    protected Object doInBackground(Object[] args) {
        Bitmap im = null;
        try {
            im = com.squareup.picasso.Picasso.with(this.context).load(this.imageUrl).get();
        }
        catch(IOException e) {
            ErrorHandler.logException(context,e);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call,
        // replacing its extras with those of the latest intent.
        PendingIntent pending = PendingIntent.getActivity(this.context, 0, this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
        android.support.v4.app.NotificationCompat.BigTextStyle style = new android.support.v4.app.NotificationCompat.BigTextStyle();
        style.setBigContentTitle(this.title);
        style.bigText(this.text);

        // The LED blinks 500 ms on and 500 ms off, the vibration waits 500 ms then vibrates 500
        // ms, and auto-cancel removes the notification when tapped; notifying with an existing id
        // replaces that notification.
        Notification notification = new android.support.v4.app.NotificationCompat.Builder(this.context).setContentIntent(pending).setContentTitle(this.title).setContentText(this.text).setStyle(style).setSmallIcon(R.drawable.icon_notification).setLargeIcon(im).setAutoCancel(true).setLights(this.context.getResources().getColor(R.color.secondary), 500, 500).setVibrate(new long[] { 500L, 500L }).setNumber(this.number).build();
        ((NotificationManager)this.context.getSystemService("notification")).notify(this.notificationId, notification);
        return null;
    }
}
