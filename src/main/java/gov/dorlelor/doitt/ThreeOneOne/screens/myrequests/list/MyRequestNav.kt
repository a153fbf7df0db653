/*
 * Defines the my-requests navigation as an Appyx parent node over a back stack of Route values.
 * resolve turns each route into a child node: the list screen, request details or the lookup
 * screen. View draws the active child with a spring slider transition. Routes keep state in static
 * fields on their singleton objects: Details.selectedId chooses the request to show, and
 * List.isFavorite records whether a finished lookup imported one. onChildFinished pops finished
 * children, and a finished list screen navigates up out of this node.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import analytics.Analytics
import analytics.trackEvent
import android.os.Parcelable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.activeElement
import com.bumble.appyx.navmodel.backstack.operation.pop
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import kotlinx.parcelize.Parcelize
import app.lookup.LookupEvents
import app.lookup.LookupScreen
import app.requestdetails.RequestDetailsScreen2

class MyRequestNav(
    navContext: BuildContext,
    initialElement: Route.List = Route.List,
    val backstack: BackStack<MyRequestNav.Route> = BackStack(initialElement, navContext.savedStateMap),
) : ParentNode<MyRequestNav.Route>(backstack, navContext) {

    override fun resolve(navTarget: Route, navContext: BuildContext): Node =
        when (navTarget) {
            is Route.List -> RequestListScreen(this, navTarget, navContext)
            is Route.Details -> RequestDetailsScreen2(Route.Details.selectedId, navigator = null, navContext)
            is Route.Add -> {
                // Each time Add is resolved, a lookup start event is also logged.
                LookupScreen(navContext, emptyList())
                    .also { Analytics.trackEvent(LookupEvents.Start.toString()) }
            }
        }

    @Composable
    override fun View(
        modifier: Modifier,
    ) {
        Children(
            navModel = backstack,
            transitionHandler = rememberBackstackSlider(transitionSpec = { spring(stiffness = 400f) }),
        )
    }

    sealed class Route : Parcelable {
        @Parcelize
        object List : Route() {
            // set when a finished lookup screen hands back its result, see [onChildFinished]
            @JvmStatic
            var isFavorite: Boolean = false
        }
        @Parcelize
        object Details : Route() {
            @JvmStatic
            var selectedId: Int? = null
        }
        @Parcelize
        object Add : Route()
    }

    override fun onChildFinished(child: Node) {
        if (child is RequestListScreen) {
            navigateUp()
        } else if (child is LookupScreen) {
            backstack.pop()

            // This is checked after the pop, so the imported result reaches the list flag only
            // when the list is the new top of the stack.
            val current = backstack.activeElement
            if (current is Route.List) {
                Route.List.isFavorite = (child as LookupScreen).imported
            }
        } else {
            backstack.pop()
        }
    }
}
