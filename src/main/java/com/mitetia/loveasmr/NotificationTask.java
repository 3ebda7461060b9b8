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
            im = com.d.a.al.a(this.context).a(this.imageUrl).c();
        }
        catch(IOException e) {
            ErrorHandler.logException(context,e);
        }

        PendingIntent pending = PendingIntent.getActivity(this.context, 0, this.intent, 0);
        android.support.v4.app.bb style = new android.support.v4.app.bb();
        style.a(this.title);
        style.b(this.text);

        Notification notification = new android.support.v4.app.bc(this.context).a(pending).a(this.title).b(this.text).a(style).a(R.drawable.icon_notification).a(im).a(true).a(this.context.getResources().getColor(R.color.secondary), 500, 500).a(new long[] { 500L, 500L }).b(this.number).a();
        ((NotificationManager)this.context.getSystemService("notification")).notify(this.notificationId, notification);
        return null;
    }
}
