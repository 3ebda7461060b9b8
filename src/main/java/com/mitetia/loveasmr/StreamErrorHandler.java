/*
 * When the stream URL request is refused, sets the service's media URL to the error marker instead
 * of a stream address.
 */
package com.mitetia.loveasmr;

import org.json.JSONObject;

class StreamErrorHandler implements JsonRefusedCallback {
    final MusicService service;

    StreamErrorHandler(MusicService service) {
        this.service = service;
    }

    @Override
    public void onRefused(JSONObject response) {
        service.mediaUrl = "error";
    }
}
