/*
 * Tracks the binding to the music service for the application object: on connect it stores the
 * service, gives it a fresh empty playlist and sets musicBound; on disconnect it clears
 * musicBound.
 */
package com.mitetia.loveasmr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mitetia.loveasmr.util.Notifier;

import java.util.ArrayList;

class MusicServiceConnection implements ServiceConnection {
    final Global app;

    MusicServiceConnection(Global app) {
        this.app = app;
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            MusicServiceBinder binder = (MusicServiceBinder)service;
            app.musicService = binder.getService();
            app.playlist = new ArrayList();
            app.musicService.setPlaylist(app.playlist);
            app.musicBound = true;

            Notifier.logWarning("music service connected");

        }
        catch(ClassCastException e) {
            app.musicBound = false;
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        app.musicBound = false;
    }
}
