/*
 * Root navigation that chooses between onboarding, the tabs, the terms screen and the notification
 * permission screen. One back stack of NavRoute values drives everything. View draws the current
 * child and pushes the terms route when the model's flags call for it. onChildFinished picks the
 * next route when a child ends. resolve turns each route into its child node.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.rootnav

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.newRoot
import com.bumble.appyx.navmodel.backstack.operation.pop
import com.bumble.appyx.navmodel.backstack.operation.push
import gov.dorlelor.doitt.ThreeOneOne.screens.onboarding.OnBoardingNavHost
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.TabNavHost
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel
import kotlinx.parcelize.Parcelize
import app.notifications.PermissionSettingsScreen
import prefs.PreferenceManager2
import app.terms.TermsScreen
import app.rootnav.FadingRoutesTransition

/**
 * The back stack is passed in directly here. Only the secondary constructor builds it, so callers
 * supply a starting route instead.
 */
class RootNavHost private constructor(
    private val onBoardingDependencies: PreferenceManager2,
    private val backStack: BackStack<NavRoute>,
    dependencies: BuildContext,
) : ParentNode<RootNavHost.NavRoute>(backStack, dependencies) {

    /**
     * Seeds the stack with the default route and hands it the saved state map, so the stack can be
     * restored from saved state.
     */
    constructor(
        onBoardingDependencies: PreferenceManager2,
        dependencies: BuildContext,
        default: NavRoute,
    ) : this(onBoardingDependencies, BackStack(default, dependencies.savedStateMap), dependencies)

    @Composable
    override fun View(modifier: Modifier) {


        // The Hilt view model supplies the onboarding-done and terms-approved flags checked below.
        val model: FirebaseViewModel = hiltViewModel()
        // Lists the routes that fade. It is remembered so the same list is reused on
        // recomposition.
        val fadingAnim = remember { listOf(NavRoute.OnBoarding, NavRoute.Tabs) }

        // Terms screen goes on top while onboarding is done but the terms are not approved
        when{
            model.isOnboardingDone() && !model.isTermsApproved -> backStack.push(NavRoute.TermCondition)
        }

        // FallbackFadeSpec is the same spring as FadingRoutesTransition's default fade spec.
        val transitionSpec = remember { FadingRoutesTransition<NavRoute>(fadingAnim) }
        val m = Modifier.background(Color.Transparent, RectangleShape)
        // Children measures its box and hands the children transition bounds in dp (pixels divided
        // by density, e.g. 1080 px at density 2.75 gives about 392.7).
        Children(navModel = backStack, modifier = m, transitionHandler = transitionSpec)

    }

    /**
     * Onboarding finishing replaces the whole stack with Tabs, so back cannot return to it.
     * Children other than onboarding and terms are simply popped. super runs only after the stack
     * has changed.
     */
    override fun onChildFinished(child: Node) {
        if (child is OnBoardingNavHost)
            backStack.newRoot(NavRoute.Tabs)
        else if(child is TermsScreen)
        {
            // Go back to the tabs if they are already in the back stack
            if(backStack.elements.value.any { it.key.navTarget is NavRoute.Tabs })
                // For example, a stack [Tabs, TermCondition] pops back to Tabs, while a stack of
                // just [TermCondition] gets Tabs as its new root.
                backStack.pop()
            else
                backStack.newRoot(NavRoute.Tabs)
        }
        else{
            backStack.pop()
        }
        super.onChildFinished(child)
    }



    /**
     * OnBoarding falls to the else branch, as would any route not matched. Tabs is also handed
     * this node.
     */
    override fun resolve(id: NavRoute, dependencies: BuildContext): Node {
        return when (id) {
            NavRoute.Tabs -> TabNavHost(dependencies, this)
            NavRoute.TermCondition -> TermsScreen(dependencies)
            NavRoute.Notification -> PermissionSettingsScreen(dependencies)
            else -> OnBoardingNavHost(  pref = onBoardingDependencies, dependencies )
        }

    }

    /**
     * NavRoute is Parcelable so the back stack holding it can be written to the saved state map.
     */
    @Parcelize
    sealed class NavRoute : Parcelable {
        object OnBoarding : NavRoute()
        object Tabs : NavRoute()
        object TermCondition : NavRoute()
        object Notification : NavRoute()
    }

}
