/*
 * Click handler for a playlist row's remove button: it hides the row at once, then sends a
 * removeFromPlaylist request carrying the item's id, and RemoveCallback handles the reply.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

import com.mitetia.loveasmr.ApiRequest;

class RemoveListener implements View.OnClickListener
{

    final PlaylistAdapter adapter;
    final View itemView;
    final int position;

    RemoveListener(PlaylistAdapter adapter, View itemView, int position)
    {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The row is hidden before the request is sent, so it disappears without waiting for the
        // server.
        itemView.setVisibility(View.GONE);
        ApiRequest mAr = new ApiRequest(adapter.fragment.getActivity(), null);
        String requestUrl = mAr.buildUrl("/api/removeFromPlaylist");
        requestUrl += "&id=" + ((MediaDetails)adapter.items.get(position)).getId();
        mAr.setJsonListener(new RemoveCallback(this));
        mAr.getJson(requestUrl);
    }
}
