/*
 * Binder handed to clients of the music service so they can reach the service instance through
 * getService.
 */
package com.mitetia.loveasmr;

import android.os.Binder;

public class MusicServiceBinder extends Binder {
    final MusicService service;

    public MusicServiceBinder(MusicService service) {
        this.service = service;
    }

    MusicService getService() {
        return service;
    }
}
