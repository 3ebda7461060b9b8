/*
 * Watches the search box so that typed text reveals the clear button and switches the fragment's
 * scope to "explore".
 */
package com.mitetia.loveasmr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final ExploreFragment fragment;

    SearchTextWatcher(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    private boolean hasLongEnoughQuery() {
        String query = this.fragment.searchInput.getText().toString().trim();
        return query.length() > 2;
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(hasLongEnoughQuery()) {

        }
        // Whitespace-only text counts as empty and changes nothing; clearing the text does not
        // hide the button again, which is why ExploreFragment.reset() hides it itself.
        if (this.fragment.searchInput.getText().toString().trim().length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            fragment.scope = "explore";
        }
    }
}
