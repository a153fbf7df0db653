/*
 * Builds one AnimatorSet that animates a view's reveal state and, at the same time, the platform
 * circular clip around the same centre, from the view's current radius to endRadius.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealAnimations {

    public static AnimatorSet createRevealAnimator(CircularRevealView view, float cx, float cy, float endRadius) {
        Animator revealAnim =
                ObjectAnimator.ofObject(view, CircularRevealView.RevealProperty.REVEAL_INFO,
                                CircularRevealView.RevealEvaluator.EVALUATOR,
                                new CircularRevealView.CircularRevealInfo(cx, cy, endRadius));

        // The start radius comes from the view's current RevealInfo, so setRevealInfo must be
        // called first or this throws.
        CircularRevealView.CircularRevealInfo revealInfo = view.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;
        Animator revealCircularAnim =
                ViewAnimationUtils.createCircularReveal((View) view, (int) cx, (int) cy, startRadius, endRadius);

        AnimatorSet revealSet = new AnimatorSet();
        revealSet.playTogether(revealAnim, revealCircularAnim);
        return revealSet;
    }
}
