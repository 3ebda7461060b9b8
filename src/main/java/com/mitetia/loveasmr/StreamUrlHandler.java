/*
 * Stores stream_url from the response on the service and prepares playback from it right away. A
 * missing key throws before the URL changes.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

class StreamUrlHandler implements JsonCallback {
    final MusicService service;

    StreamUrlHandler(MusicService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        service.mediaUrl = response.getString("stream_url");
        service.prepareStream(service.mediaUrl);
    }
}
