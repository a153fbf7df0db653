/*
 * A FrameLayout that takes the CircularRevealView role. It exposes the reveal info, scrim colour
 * and overlay drawable accessors, and the start and end hooks that RevealAnimatorListener calls
 * around a reveal animation. Because it is a View, the cast in CircularRevealAnimations holds for
 * it.
 */
package ui.reveal;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealView  {

    @Override
    public void setRevealInfo(CircularRevealInfo revealInfo) {
        throw null;
    }

    @Override
    public CircularRevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public final void startCircularReveal() {
        throw null;
    }

    @Override
    public final void endCircularReveal() {
        throw null;
    }

    /**
     * It is protected and passes a null Context to FrameLayout, so only subclasses and this
     * package can call it.
     */
    protected CircularRevealFrameLayout() {
        super(null);
    }
}
