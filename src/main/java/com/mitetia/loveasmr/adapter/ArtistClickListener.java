/*
 * Opens the artist details screen for the ArtistItem at the position captured when the row was
 * bound. It passes the artist's id, name and avatar as extras and then records a "user"/"view"
 * tracking event through the application object.
 */
package com.mitetia.loveasmr.adapter;

import android.content.Intent;
import android.view.View;

import com.mitetia.loveasmr.ArtistDetailsActivity;
import com.mitetia.loveasmr.Global;

class ArtistClickListener implements View.OnClickListener {
    final AvatarListAdapter adapter;
    final int position;

    ArtistClickListener(AvatarListAdapter avatarListAdapter, int position) {
        this.adapter = avatarListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ArtistDetailsActivity.class);
        intent.putExtra("user_id", ((ArtistItem) adapter.items.get(position)).id);
        intent.putExtra("user_name", ((ArtistItem) adapter.items.get(position)).name);
        intent.putExtra("user_avatar", ((ArtistItem) adapter.items.get(position)).avatar);
        // Without the new-task flag, starting an activity from a context that is not an activity
        // fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        ((Global) adapter.fragment.getActivity().getApplication()).trackEvent("user", "view");
    }
}
