/*
 * Sends a like toggle for the current media. The button updates optimistically when the request
 * starts, and is reverted only if the server refuses.
 */
package com.mitetia.loveasmr;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final DetailActivity activity;

    LikeClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Check for authentication
        if (((Global) activity.getApplication()).getUserId() == 0) {
            // A user id of 0 stops the tap before any UI change.
            return;
        }

        // Create client
        ApiRequest apiClient = new ApiRequest(activity, null);

        // Build URL
        String apiUrl = apiClient.buildUrl("/api/mediaLike") + "&id=" + activity.mediaId;

        // Run request
        apiClient.setShowRefreshListener(new LikeStartListener(this));
        // The same endpoint is called for like and unlike, because the URL carries only the media
        // id. There is no JSON callback, so success keeps the optimistic state.
        apiClient.setRefusedListener(new LikeErrorListener(this));
        apiClient.getJson(apiUrl);
    }
}
