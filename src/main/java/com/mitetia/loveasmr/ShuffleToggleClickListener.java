/*
 * Flips the shuffle preference on each tap, updating Global, the music service and the button's
 * look together. Only turning shuffle on shows a toast.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

class ShuffleToggleClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    ShuffleToggleClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The current value is read from Global, so Global decides which way the toggle goes. The
        // service is called without a null check, so it has to be bound when the button is tapped.
        if (((Global) fragment.getActivity().getApplication()).isShuffleEnabled()) {
            ((Global) fragment.getActivity().getApplication()).setShuffleEnabled(false);
            ((Global) fragment.getActivity().getApplication()).getMusicService().setShuffleEnabled(false);
            fragment.setToggleState(false, fragment.shuffleButton);
        } else {
            ((Global) fragment.getActivity().getApplication()).setShuffleEnabled(true);
            ((Global) fragment.getActivity().getApplication()).getMusicService().setShuffleEnabled(true);
            fragment.setToggleState(true, fragment.shuffleButton);
            Notifier.showToast(fragment.getActivity(), "Shuffle activated");
        }
    }
}
