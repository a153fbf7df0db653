/*
 * Wraps view-translation and overlay-window calls from API 31 (Android 12), so callers must check
 * the SDK level first.
 */
package app.ui4;

import android.view.Window;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class ViewTranslationHelper {

    public static ViewTranslationRequest.Builder newTranslationRequest(AutofillId viewId, long value) {
        return new ViewTranslationRequest.Builder(viewId, value);
    }

    public static void hideOverlayWindows(Window window) {
        // Sets the window to hide overlay windows while it is shown.
        window.setHideOverlayWindows(true);
    }

}
