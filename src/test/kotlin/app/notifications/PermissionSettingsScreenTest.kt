/*
 * Starts MainActivity before onboarding is done, reaches the notification permission screen, taps
 * allow and checks that POST_NOTIFICATIONS was requested. The test then grants the permission
 * through Robolectric and returns the result to the activity. It expects the tabs to appear and
 * the onboarding flag to be stored.
 */
package app.notifications

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.MainActivity
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.OnboardingDone
import testing.show

/** The onboarding's notification step asks for the permission; a grant ends onboarding on the tabs. */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsScreenTest {
    /**
     * Order 0 sets the onboarding state before the order 1 compose rule launches the activity.
     */
    @get:Rule(order = 0)
    val notYetOnboarded = OnboardingDone(done = false)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun allowAsksForThePermissionAndAGrantEndsOnboarding() {
        val activity = compose.activity
        // The compose clock is stepped by hand, so the one-second advance after the click is what
        // moves the UI forward.
        compose.mainClock.autoAdvance = false
        compose.show(activity.getString(R.string.notification_permission_title))
        compose.onNodeWithText(activity.getString(R.string.notification_permission_allow)).performClick()
        compose.mainClock.advanceTimeBy(1000)

        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // Granting in the shadow application only changes the permission state, so the activity's
        // result callback is called directly with the request's own code and permissions.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        compose.show(activity.getString(R.string.tab_menu))
        assertTrue(ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr.isOnboardingDone())
    }
}
