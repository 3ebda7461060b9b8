/*
 * Flips the repeat preference on each tap, updating Global, the music service and the button's
 * look together. Only turning repeat on shows a toast.
 */
package com.mitetia.loveasmr;

import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

class RepeatToggleClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    RepeatToggleClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The current value is read from Global, so Global decides which way the toggle goes. The
        // service is called without a null check, so it has to be bound when the button is tapped.
        if (((Global) fragment.getActivity().getApplication()).isRepeatEnabled()) {
            ((Global) fragment.getActivity().getApplication()).setRepeatEnabled(false);
            ((Global) fragment.getActivity().getApplication()).getMusicService().setRepeatEnabled(false);
            fragment.setToggleState(false, fragment.repeatButton);
        } else {
            ((Global) fragment.getActivity().getApplication()).setRepeatEnabled(true);
            ((Global) fragment.getActivity().getApplication()).getMusicService().setRepeatEnabled(true);
            fragment.setToggleState(true, fragment.repeatButton);
            Notifier.showToast(fragment.getActivity(), "Repeat activated");
        }
    }
}
