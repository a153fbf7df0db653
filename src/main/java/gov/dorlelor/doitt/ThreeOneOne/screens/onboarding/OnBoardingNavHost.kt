/*
 * Runs the onboarding flow as an Appyx parent node over a back stack of routes that starts at the
 * welcome step. When a child screen finishes, onChildFinished pushes the next route. resolve then
 * turns each route into a screen, and it may skip screens based on stored preferences. Finishing
 * the permission step marks onboarding done and ends this node.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.onboarding

import android.os.Parcelable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.pop
import com.bumble.appyx.navmodel.backstack.operation.push
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import kotlinx.parcelize.Parcelize
import onboarding.welcome.WelcomeScreen
import app.notifications.PermissionSettingsScreen
import app.privacy.DataPolicyScreen
import app.terms.TermsScreen
import prefs.PreferenceManager2

// The same back stack instance is handed to the parent node and kept for navigation.
class OnBoardingNavHost private constructor(
    private val preferences: PreferenceManager2,
    context: BuildContext,
    private val backStack: BackStack<OnBoardingNavHost.NavRoute>
) : ParentNode<OnBoardingNavHost.NavRoute>(backStack, context) {

    /**
     * The back stack is built with the context's saved state map, so it can be restored after
     * recreation.
     */
    constructor(pref: PreferenceManager2, context: BuildContext) : this(
        pref,
        context,
        BackStack<NavRoute>(NavRoute.Welcome, context.savedStateMap)
    )

    /**
     * Read once when the node is created, so later preference changes do not affect how routes
     * resolve.
     */
    private val isFirstLaunch: Boolean = preferences.isFirstLaunch

    @Composable
    override fun View(modifier: Modifier) {
        // A spring with stiffness 200 drives the slide animation as routes are pushed or popped.
        val slider = rememberBackstackSlider<NavRoute>(transitionSpec = { spring(stiffness = 200f) })
        Children(navModel = backStack, transitionHandler = slider)
    }

    override fun onChildFinished(child: Node) {
        // The branch depends on which screen class finished, not on its route. For example, a
        // TermsScreen resolved from the DataPolicy route still pushes Notification. Any other
        // child pops the stack.
        when (child) {
            is WelcomeScreen -> backStack.push(NavRoute.DataPolicy)
            is DataPolicyScreen -> backStack.push(NavRoute.TermCondition)
            is TermsScreen -> backStack.push(NavRoute.Notification)
            // The notification step is the last one: onboarding is stored as done before the
            // flow ends, so the next start opens on the tabs.
            is PermissionSettingsScreen -> {
                preferences.setOnboardingDone()
                finish()
            }
            else -> backStack.pop()
        }
    }

    override fun resolve(navTarget: NavRoute, buildContext: BuildContext): Node {
        return when (navTarget) {
            NavRoute.Welcome -> WelcomeScreen(buildContext)
            NavRoute.DataPolicy -> {
                // With the policy already approved, the policy screen is skipped. On a first
                // launch this goes straight to the permission screen.
                if (!preferences.isDataPolicyApproved()) {
                    DataPolicyScreen(buildContext)
                } else {
                    Localytics.autoIntegrate(ThreeOneOneApp.getContext() as ThreeOneOneApp)
                    // Only this approved-policy path calls Localytics.autoIntegrate here.
                    if (!isFirstLaunch) {
                        TermsScreen(buildContext)
                    } else {
                        PermissionSettingsScreen(buildContext)
                    }
                }
            }
            NavRoute.TermCondition -> {
                // On a first launch, the terms screen is replaced by the permission screen.
                if (!isFirstLaunch) {
                    TermsScreen(buildContext)
                } else {
                    PermissionSettingsScreen(buildContext)
                }
            }
            NavRoute.Notification -> PermissionSettingsScreen(buildContext)
        }
    }

    /**
     * Routes are parcelable objects so the back stack can be saved in the saved state map.
     */
    sealed class NavRoute: Parcelable {
        @Parcelize
        object Welcome : NavRoute()

        @Parcelize
        object DataPolicy : NavRoute()

        @Parcelize
        object TermCondition : NavRoute()

        @Parcelize
        object Notification : NavRoute()
    }
}
