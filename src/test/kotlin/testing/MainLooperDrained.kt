package testing

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

/**
 * Runs what is left on the main looper when a test ends (Robolectric ends the application with
 * onTerminate before it empties the looper), for every test (src/test/resources/robolectric.properties).
 * Compose's AndroidUiDispatcher.Main lives for the whole run and posts itself to the main looper once
 * per batch; a post that Robolectric drops leaves it waiting for good, and with it the snapshot
 * manager that applies state changes, so every later Compose test never gets idle.
 * A background thread can still post after onTerminate (a state written as its test ends), and a task
 * that fails there leaves the rest of its batch unposted, so each application's start posts the
 * dispatcher's callback once more; with nothing waiting, it does nothing.
 */
@Implements(Application::class)
class MainLooperDrained : ShadowApplication() {
    @Implementation
    protected fun onCreate() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
    }

    @Implementation
    protected fun onTerminate() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: RuntimeException) {
            // what the ended test left can fail now; Robolectric would have dropped it unrun
        }
    }
}
