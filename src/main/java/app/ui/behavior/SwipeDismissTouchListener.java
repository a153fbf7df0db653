/*
 * Dismisses a view through its SwipeDismissBehavior without a drag: if the behavior accepts the
 * view, the view is slid one width sideways, made invisible and reported to the behavior's dismiss
 * listener.
 */
package app.ui.behavior;

import B1.Y_2;
import B1.k0_2;

import C1.p_2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissTouchListener implements p_2 {
    public final SwipeDismissBehavior swipeDismissBehavior;

    public SwipeDismissTouchListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeDismissBehavior = swipeDismissBehavior;
    }

    @Override
    public final boolean a(View view) {
        boolean isRtl = false;
        if (!this.swipeDismissBehavior.s(view)) {
            return false;
        }
        WeakHashMap<View, k0_2> weakHashMap = Y_2.a;
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        }
        int swipeDirection = this.swipeDismissBehavior.e;
        // Example: left-to-right with e 0 moves the view right by its width and e 1 moves it left;
        // right-to-left flips both, and any other e moves it right.
        view.offsetLeftAndRight((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        com.google.android.material.snackbar.e_2 onDismissListener = this.swipeDismissBehavior.b;
        if (onDismissListener != null) {
            onDismissListener.a(view);
        }
        return true;
    }
}
