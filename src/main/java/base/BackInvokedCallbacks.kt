package base

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Registers an activity's back callback with the platform's dispatcher (API 33 and up). */
object BackInvokedCallbacks {
    fun register(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) =
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
}
