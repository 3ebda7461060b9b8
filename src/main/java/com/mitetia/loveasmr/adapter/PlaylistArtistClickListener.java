/*
 * Opens ArtistDetailsActivity for the author of the playlist item at a fixed position, passing the
 * user's id, name and avatar as extras, then tracks a "playlist"/"view_user" event.
 */
package com.mitetia.loveasmr.adapter;

import android.content.Intent;
import android.view.View;

import com.mitetia.loveasmr.ArtistDetailsActivity;
import com.mitetia.loveasmr.Global;

class PlaylistArtistClickListener implements View.OnClickListener{
    final PlaylistAdapter adapter;
    final int position;

    PlaylistArtistClickListener(PlaylistAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The item is read from the adapter's list at click time, so the captured position must
        // still be valid when the click happens.
        Intent intent = new Intent(view.getContext(), ArtistDetailsActivity.class);
        intent.putExtra("user_id", ((MediaDetails)adapter.items.get(position)).userId);
        intent.putExtra("user_name", ((MediaDetails)adapter.items.get(position)).userName);
        intent.putExtra("user_avatar", ((MediaDetails)adapter.items.get(position)).avatar);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        ((Global)adapter.fragment.getActivity().getApplication()).trackEvent("playlist", "view_user");
    }
}
