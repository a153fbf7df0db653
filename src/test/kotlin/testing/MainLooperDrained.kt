package testing

import android.app.Application
import android.os.Looper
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
 */
@Implements(Application::class)
class MainLooperDrained : ShadowApplication() {
    @Implementation
    protected fun onTerminate() {
        try {
            // The looper is run here because Robolectric empties its queue after onTerminate, and
            // whatever is left then is lost.
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: RuntimeException) {
            // what the ended test left can fail now; Robolectric would have dropped it unrun
        }
    }
}
