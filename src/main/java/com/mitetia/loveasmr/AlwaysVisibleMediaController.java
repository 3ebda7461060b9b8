package com.mitetia.loveasmr;

import android.content.Context;
import android.widget.MediaController;

/**
 * Shown controls stay up, because the timeout and touch-outside paths that call hide() do nothing.
 */
public class AlwaysVisibleMediaController extends MediaController {

    public AlwaysVisibleMediaController(Context context) {
        super(context);
    }

    // Never hides, so the controller stays on screen.
    @Override
    public void hide() {}
}
