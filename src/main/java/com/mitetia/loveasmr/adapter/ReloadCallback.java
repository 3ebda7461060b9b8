/*
 * Response handler for a reorder request: it ignores the response body and has the adapter's
 * fragment, cast to PlaylistFragment, reload the playlist.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonCallback;
import com.mitetia.loveasmr.PlaylistFragment;

import org.json.JSONObject;

class ReloadCallback implements JsonCallback
{

    final PlaylistAdapter adapter;

    ReloadCallback(PlaylistAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(JSONObject jsonObject)
    {
        ((PlaylistFragment)adapter.fragment).loadPlaylist();
    }
}
