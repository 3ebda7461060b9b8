/*
 * Slides a view up from 2000 px below into place while fading it in, or does the reverse to hide
 * it, both over 300 ms with deceleration. A VisibilityListener makes the view visible as the
 * animation starts and sets its end state, GONE after hiding.
 */
package com.mitetia.loveasmr.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ViewTransitions {

    public static void show(Context c, View v) {
        animate(c, v, true);
    }

    /**
     * Both animators run together on the view's translationY and alpha properties, starting from
     * the given values rather than the view's current ones.
     */
    static void animate(Context c, View v, boolean show) {
        float startOpacity = 0;
        float endOpacity = 1;
        int startPos = 2000;
        int endPos = 0;
        if (!show) {
            startOpacity = 1;
            endOpacity = 0;
            startPos = 0;
            endPos = 2000;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(v, "translationY", startPos, endPos),
                ObjectAnimator.ofFloat(v, "alpha", startOpacity, endOpacity)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.addListener(new VisibilityListener(show, v));
        animatorSet.start();
    }


    public static void hide(Context c, View v) {
        animate(c, v, false);
    }
}
