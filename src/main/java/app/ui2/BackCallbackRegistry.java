/*
 * Registers a BackCallback on an OnBackInvokedDispatcher. Both methods do the same thing and pass
 * priority 0, which is the platform's default priority.
 */
package app.ui2;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistry {
    public static void registerBackCallbackLegacy(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backCallback);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backCallback);
    }
}
