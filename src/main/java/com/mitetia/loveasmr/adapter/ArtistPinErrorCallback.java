/*
 * Undoes an optimistic pin toggle when the pin request is refused. It restores both the button and
 * the ArtistItem's pinned flag to the state captured before the click, then shows the response's
 * "msg" text as a toast.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonRefusedCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class ArtistPinErrorCallback implements JsonRefusedCallback {
    final ArtistPinClickListener pinClick;
    final boolean activated;

    ArtistPinErrorCallback(ArtistPinClickListener artistPinClickListener, boolean currState) {
        this.pinClick = artistPinClickListener;
        this.activated = currState;
    }

    @Override
    public void onRefused(JSONObject result) throws JSONException {
        // activated holds the pre-click state, so writing it back reverts the flip made in the
        // click listener.
        pinClick.button.setActivated(activated);
        ((ArtistItem) pinClick.adapter.items.get(pinClick.position)).pinned = activated;
        Notifier.showToast(pinClick.adapter.fragment.getActivity(), result.getString("msg"));
    }
}
