/*
 * Adds the current media to the playlist, or removes it, depending on the button's active state.
 * The button flips before each request, and each response only shows the server's message.
 */
package com.mitetia.loveasmr;

import android.view.View;

class PlaylistClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlaylistClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String apiUrl;
        if (!activity.addToPlaylistButton.isActivated()) {
            // Adding is allowed while duration, which holds the playlist count, is below 3, or for
            // premium users. For example, 2 passes, and 3 opens the upgrade dialog instead, with
            // no request and no button change.
            if (activity.duration < 3 || ((Global) activity.getApplication()).isPremium()) {
                activity.addToPlaylistButton.setActivated(true);

                // Prepare requesting
                ApiRequest apiClient = new ApiRequest(activity, null);
                apiUrl = apiClient.buildUrl("/api/addToPlaylist") + "&id=" + activity.mediaId;

                // Setup listeners
                apiClient.setJsonListener(new AddPlaylistListener(this));
                apiClient.getJson(apiUrl);
            } else {
                activity.showUpgradeDialog();
            }
        } else {
            // Removal has no premium or count check.
            activity.addToPlaylistButton.setActivated(false);

            // Prepare requesting
            ApiRequest apiClient = new ApiRequest(activity, null);
            apiUrl = apiClient.buildUrl("/api/removeFromPlaylist") + "&id=" + activity.mediaId;

            // Setup listeners
            apiClient.setJsonListener(new RemovePlaylistListener(this));
            apiClient.getJson(apiUrl);
        }
    }

}
