/*
 * Drives a FirebaseTokenFetcher by hand: a continuation records what it is resumed with, an
 * already completed task stands for the sign-in, and the test runs the main looper until that
 * record is set.
 */
package network.client

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import gov.dorlelor.doitt.ThreeOneOne.network.ApmiToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After sign-in the fetcher calls getAPIMToken on the functions server (the local services stand-in) and parses its answer. */
@RunWith(RobolectricTestRunner::class)
class FirebaseTokenFetcherTest {
    @Test
    fun signedInFetcherResumesWithTheServersToken() {
        var resumed: Result<ApmiToken?>? = null
        val continuation = Continuation<ApmiToken?>(EmptyCoroutineContext) { resumed = it }

        FirebaseTokenFetcher<String, Any>(continuation, CoroutineScope(EmptyCoroutineContext))
            .then(Tasks.forResult("signed in"))
        val deadline = System.currentTimeMillis() + 10_000
        // The result arrives asynchronously, so the loop keeps idling the main looper for up to 10
        // seconds; if nothing arrives, resumed stays null and the !! below fails.
        while (resumed == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val bearer = resumed!!.getOrThrow()!!.getBearer()
        // The bearer itself is the failure message, so a mismatch shows the text that came back.
        assertTrue(bearer, bearer.matches(Regex("Bearer [0-9a-f]{32}")))
    }
}
