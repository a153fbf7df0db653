/*
 * Calls both registration tag helpers and reads back, through Robolectric's ShadowLog, the
 * messages logged under the analytics tag. Each event's Status is expected to follow the boolean
 * and its Attempts to be one more than the number passed.
 */
package app.notifications

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Push registration results reach Localytics under the nested object names. */
@RunWith(RobolectricTestRunner::class)
class NotificationAnalyticsTest {
    @Test
    fun registrationIsTaggedWithStatusAndOneBasedAttempts() {
        // Passing 0 is expected to log Attempts=1, and passing 2 to log Attempts=3.
        NotificationAnalytics.RegistrationAnalytics.tagRegistered(0, true)
        NotificationAnalytics.RegistrationAnalytics.tagUnregistered(2, false)

        assertEquals(
            listOf(
                "tagEvent Notification: Push Registered {Attempts=1, Status=Success}",
                "tagEvent Notification: Push Unregistered {Attempts=3, Status=Failure}",
            ),
            ShadowLog.getLogsForTag("Localytics").map { it.msg },
        )
    }
}
