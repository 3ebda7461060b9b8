/*
 * Checks whether the media's audio stream can be played. It builds one request and attaches five
 * callbacks covering start, end, success, refusal and transport failure.
 */
package com.mitetia.loveasmr;

import android.view.View;

/**
 * Button listener for stream loading button.
 */
class StreamLoadClickListener implements View.OnClickListener {

    final DetailActivity activity;

    StreamLoadClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ((Global) activity.getApplication()).trackEvent("stream", "load");
        // Create client
        ApiRequest apiClient = new ApiRequest(activity, null);

        // Build URL
        String apiUrl = apiClient.buildUrl("/api/mediaCheckStream") + "&vid=" + activity.videoId + "&debug=detailActivity";

        // Run request
        apiClient.setShowRefreshListener(new StreamLoadStartListener(this));
        // The start and end callbacks swap the check button for the checking indicator and back.
        // Because both are set, the response handler does not toggle any view itself.
        apiClient.setHideRefreshListener(new StreamLoadEndListener(this));
        apiClient.setJsonListener(new StreamInfoListener(this));
        apiClient.setRefusedListener(new StreamLimitListener(this));
        apiClient.setErrorListener(new StreamErrorListener(this));
        // The request goes to mediaCheckStream with the activity's videoId.
        apiClient.getJson(apiUrl);
    }

}
