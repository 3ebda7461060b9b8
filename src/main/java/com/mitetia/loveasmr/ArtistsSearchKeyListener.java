package com.mitetia.loveasmr;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ArtistsSearchKeyListener implements View.OnKeyListener {
    final ArtistsFragment fragment;

    ArtistsSearchKeyListener(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Enter on key down runs the search from page 1 and hides the keyboard; key up and other keys
     * return false and pass on.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.loadArtists(fragment.searchInput.getText().toString(), 1);
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService("input_method");
            View view = fragment.getActivity().getCurrentFocus();
            // Without a focused view there is no window token to hide the keyboard from.
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        }
        return false;
    }
}
