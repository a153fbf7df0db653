/*
 * Forwards haptic feedback requests to a held view, passing only type codes 0 and 9 through to
 * View.performHapticFeedback and silently ignoring every other code.
 */
package haptics;

import android.view.View;

public final class HapticFeedbackCallback implements HapticFeedbackPerformer {
    public final androidx.compose.ui.platform.a_2 view;

    public HapticFeedbackCallback(androidx.compose.ui.platform.a_2 view) {
        this.view = view;
    }

    @Override
    public final void performHapticFeedback(int type) {
        View targetView = this.view;
        if (type == 0) {
            targetView.performHapticFeedback(0);
        } else if (type == 9) {
            targetView.performHapticFeedback(9);
        }
    }
}
