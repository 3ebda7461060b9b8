package com.mitetia.loveasmr;

import org.json.JSONObject;

class StreamErrorHandler implements JsonSuccessCallback {
    final MusicService service;

    StreamErrorHandler(MusicService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(JSONObject response) {
        service.mediaUrl = "error";
    }
}
