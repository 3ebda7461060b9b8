/*
 * Sets the service's media URL to the error marker whenever this string callback fires, ignoring
 * the text it receives.
 */
package com.mitetia.loveasmr;

class StreamStringErrorHandler implements StringCallback {
    final MusicService service;

    StreamStringErrorHandler(MusicService service) {
        this.service = service;
    }

    @Override
    public void onValue(String response) {
        service.mediaUrl = "error";
    }
}
