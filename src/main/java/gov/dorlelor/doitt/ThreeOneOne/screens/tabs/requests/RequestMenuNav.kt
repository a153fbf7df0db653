/*
 * Handles navigation for the request menu as an Appyx parent node over a back stack of Routing
 * targets. Screens call onMenuItemSelected or onViewSrDetails, which store a payload on a
 * singleton Routing object and then push that object. resolve later reads the payload back to
 * build the child node. Payloads are skipped when parceling, so they live only in memory on those
 * shared objects.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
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
import com.bumble.appyx.navmodel.backstack.operation.push
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import icons.NavigationIcons
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.requestdetails.RequestDetailsScreen
import app.requestdetails.RequestDetailsScreen2

/**
 * Unless a back stack is passed in, it is built from initialElement and the build context's saved
 * state map.
 */
class RequestMenuNav(
    buildContext: BuildContext,
    initialElement: RequestMenuNav.Routing = RequestMenuNav.Routing.MainMenu,
    private val backStack: BackStack<RequestMenuNav.Routing> = BackStack(
        initialElement = initialElement,
        savedStateMap = buildContext.savedStateMap
    )
) : ParentNode<RequestMenuNav.Routing>(backStack, buildContext) {

    init {
        RequestMenuAnalytics.tag()
    }

    override fun resolve(navTarget: Routing, buildContext: BuildContext): Node =
        when (navTarget) {
            Routing.MainMenu -> RequestMainMenuScreen(buildContext, this)
            // Either sub-menu target resolves to a sub-menu screen for its stored item. A null
            // item falls back to the main menu; this happens after the object is recreated,
            // because the item is not parceled.
            Routing.SubMenuA,
            Routing.SubMenuB -> (navTarget as MenuRouting).requestItem
                ?.let { requestItem -> RequestSubMenuScreen(buildContext, this, requestItem as MenuRequestItem) }
                ?: RequestMainMenuScreen(buildContext, this)
            Routing.Confirmation -> {
                // Reads the response stored on the singleton; without an earlier assignment it is
                // the default SrResponse(0).
                RequestConfirmationScreen(buildContext, this, (navTarget as Routing.Confirmation).srResponse)
            }
            // The details screen is shown without a back button and uses a close icon instead.
            Routing.Details -> RequestDetailsScreen2(null, (navTarget as Routing.Details).srNumber, buildContext).apply {
                showBackButton = false
                navigationIcon = NavigationIcons.close()
            }
        }

    /**
     * Only a finishing RequestDetailsScreen child ends this node; other children finishing are
     * ignored.
     */
    override fun onChildFinished(child: Node) {
        if (child is RequestDetailsScreen) {
            finish()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(
            navModel = backStack,
            transitionHandler = rememberBackstackSlider(transitionSpec = { spring(stiffness = 400f) })
        )
    }

    /**
     * Each target is a single object, so its mutable payload is shared by every back stack entry
     * of that target, and a later push overwrites it.
     */
    sealed class Routing : Parcelable {
        @Parcelize
        object MainMenu : Routing()
        @Parcelize
        object SubMenuA : Routing(), MenuRouting {
            @IgnoredOnParcel
            override var requestItem: RequestItem? = null
        }
        @Parcelize
        object SubMenuB : Routing(), MenuRouting {
            @IgnoredOnParcel
            override var requestItem: RequestItem? = null
        }
        @Parcelize
        object Details : Routing() {
            @IgnoredOnParcel
            var srNumber: String? = null
        }

        @Parcelize
        object Confirmation :
            Routing() {
            @IgnoredOnParcel
            var srResponse: SrResponse = SrResponse(0)
        }
    }

    interface MenuRouting {
        var requestItem: RequestItem?
    }

    /**
     * Exposes the back stack so child screens can inspect or drive it.
     */
    val activeBackStack get() = backStack

    fun onMenuItemSelected(context: Context, requestItem: RequestItem, searchText: String = "") {
        // Items that are not menus run their own action instead of navigating; the tap is logged
        // in both cases.
        if (requestItem is MenuRequestItem) {
            // Alternate between the two sub-menu targets so nested sub-menus are distinct back stack entries
            val routing: Routing = if (backStack.activeElement is Routing.SubMenuA) Routing.SubMenuB else Routing.SubMenuA
            (routing as MenuRouting).requestItem = requestItem
            // Example: with SubMenuA active, a nested menu goes to SubMenuB. A third level reuses
            // SubMenuA and replaces its requestItem.
            backStack.push(routing)
        } else {
            requestItem.invoke(context)
        }

        RequestMenuAnalytics.MenuItem.tapped(requestItem, searchText)
    }

    fun onViewSrDetails(srNumber: String? = null) {
        // The number must be set before the push so that resolve reads it when building the
        // details screen.
        Routing.Details.srNumber = srNumber
        backStack.push(Routing.Details)
    }
}
