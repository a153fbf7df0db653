/*
 * Bridges an Animator to a CircularRevealView: it calls startCircularReveal when the animation
 * starts and endCircularReveal when it ends, on the view given at construction.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealView view;

    public RevealAnimatorListener(CircularRevealView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.startCircularReveal();
        throw null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.endCircularReveal();
        throw null;
    }
}
