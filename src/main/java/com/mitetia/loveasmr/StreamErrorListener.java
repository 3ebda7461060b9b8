/*
 * Shows the unavailable layout when the stream check request fails at the transport level. The
 * body text is ignored.
 */
package com.mitetia.loveasmr;

import android.view.View;

class StreamErrorListener implements StringCallback {
    final StreamLoadClickListener parent;

    StreamErrorListener(StreamLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(String content) {
        parent.activity.unavailableLayout.setVisibility(View.VISIBLE);
    }
}
