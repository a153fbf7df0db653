package testing

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Firebase Sessions' lifecycle service, for every test (src/test/resources/robolectric.properties): on a
 * device the client sends the app's foreground and background events to the service the library declares;
 * Robolectric's bindService hands it no binder, and those sends then throw on a null messenger, which
 * kotlinx-coroutines-test reports against whichever Compose test runs next. Here the client sends none.
 */
@Implements(className = "com.google.firebase.sessions.SessionLifecycleClient")
class NoSessionService {
    /**
     * Empty bodies stand in for the sends, so no messenger is ever touched.
     */
    @Implementation
    fun foregrounded() = Unit

    @Implementation
    fun backgrounded() = Unit
}
