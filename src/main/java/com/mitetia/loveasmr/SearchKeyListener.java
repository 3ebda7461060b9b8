/*
 * Makes Enter in the search box run a text search and then hide the soft keyboard.
 */
package com.mitetia.loveasmr;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {
    final ExploreFragment fragment;

    SearchKeyListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 如果按了Enter键
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // 设置搜索范围
            fragment.search("explore", fragment.searchInput.getText().toString(), 1);
            // 隐藏vkb
            InputMethodManager imm = (InputMethodManager)fragment.getActivity().getSystemService("input_method");
            // The keyboard is hidden through whichever view has focus; with no focused view there
            // is no window token, so the step is skipped. HIDE_NOT_ALWAYS leaves a keyboard that
            // was opened explicitly on screen.
            View view = fragment.getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        }
        return false;
    }
}
