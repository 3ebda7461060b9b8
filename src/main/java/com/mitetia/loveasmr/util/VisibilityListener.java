/*
 * Keeps a view's visibility in step with a show or hide animation started by ViewTransitions.
 */
package com.mitetia.loveasmr.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class VisibilityListener extends AnimatorListenerAdapter {
    final boolean show;
    final View v;

    VisibilityListener(boolean show, View v) {
        this.show = show;
        this.v = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (show) {
            v.setVisibility(View.VISIBLE);
        } else {
            // GONE after hiding so the view stops taking up layout space.
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Visible at the start in both directions, so a show animation on a GONE view can be seen.
        v.setVisibility(View.VISIBLE);

    }
}
