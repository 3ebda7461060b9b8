/*
 * Toggles an artist's pinned state from its pin button. If the user id is not 0, it flips the
 * button's activated state at once and sends the artist id to the pin endpoint. The success and
 * refusal callbacks both receive the state from before the flip, so each can set the final value
 * without reading the button again.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;
import android.widget.IconButton;

import com.mitetia.loveasmr.ApiRequest;
import com.mitetia.loveasmr.Global;

class ArtistPinClickListener implements View.OnClickListener {
    final AvatarListAdapter adapter;
    final IconButton button;
    final int position;

    ArtistPinClickListener(AvatarListAdapter avatarListAdapter, IconButton btnPin, int position) {
        this.adapter = avatarListAdapter;
        this.button = btnPin;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (((Global) adapter.fragment.getActivity().getApplication()).getUserId() != 0) {
            // The state is captured before the flip. For example, an unpinned button (false) turns
            // active at once. Success then stores !false = true, while a refusal restores false.
            final boolean currState = button.isActivated();
            if (button.isActivated()) {
                button.setActivated(false);
            } else {
                button.setActivated(true);
            }

            ApiRequest api = new ApiRequest(adapter.fragment.getActivity(), null);
            String url = api.buildUrl("/api/artistPin");
            url += "&id=" + ((ArtistItem) adapter.items.get(position)).id;
            api.setJsonListener(new ArtistPinSuccessCallback(this, currState));
            api.setRefusedListener(new ArtistPinErrorCallback(this, currState));
            api.getJson(url);
        }
    }
}
