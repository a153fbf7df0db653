/*
 * Hosts the app's three bottom tabs as an Appyx parent node whose back stack decides which tab's
 * screen is shown. View lays out a Scaffold with a bottom app bar, a centered docked floating
 * button whose click is handled by LaunchRequestMenuAction, and the back stack's children, which
 * fade from one to the next. BottomNavigationBar derives the selected item from the back stack's
 * elements flow, so a tab change made anywhere shows in the bar on the next recomposition. resolve
 * turns each Routing into a screen node, and onChildFinished returns the stack to the Today tab
 * when the menu screen finishes.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.LocalContentColor as LocalM3ContentColor
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import androidx.compose.runtime.collectAsState
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.activeElement
import com.bumble.appyx.navmodel.backstack.operation.newRoot
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackFader
import dimens.adjustedElevation
import gov.dorlelor.doitt.ThreeOneOne.screens.rootnav.RootNavHost
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.launchRequestMenuActivity
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import app.icons2.Blank
import app.icons2.MenuIcon
import app.icons2.Today
import app.icons2.todayOut as TodayOut
import kotlinx.parcelize.Parcelize
import logging.logBreadcrumb
import app.ui2.MenuScreen
import navigation.Navigation
import app.theme.navigationBarBackground
import app.theme.navigationBarContent
import app.theme.navigationBarSelected
import app.ui.today.TodayScreen

/**
 * Bottom Navigation for All Routes
 */
class TabNavHost private constructor(
    buildContext: BuildContext,
    val backStack: BackStack<TabNavHost.Routing>
) : ParentNode<TabNavHost.Routing>(backStack, buildContext) {

    /**
     * Public entry point: builds a back stack that starts on NYCTodayTab and is given the build
     * context's saved state map, so a restored node can come back on the tab it was showing
     * instead of always on Today.
     */
    constructor(
        buildContext: BuildContext,
        host: RootNavHost
    ) : this(
        buildContext,
        BackStack(
            initialElement = Routing.NYCTodayTab,
            savedStateMap = buildContext.savedStateMap
        )
    )

    init {
        // Records a breadcrumb with the string form of Navigation.INSTANCE each time a TabNavHost
        // is created.
        logBreadcrumb("${Navigation.INSTANCE}")
    }

    /**
     * BottomNavigationBar draws its items in this order, so RequestTab is the middle of the three
     * items.
     */
    val tabs: List<RouteTab> = listOf(
        Routing.NYCTodayTab,
        Routing.RequestTab,
        Routing.MenuTab
    )

    @Suppress("StateFlowValueCalledInComposition")
    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    override fun View(modifier: Modifier) {
        // Padding for the system bars keeps the bar and content between the status and navigation
        // bars; the Scaffold then places the bottom bar, the floating button and the routed child
        // inside that area.
        Box(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
        ) {
            val context = LocalContext.current
            // The bar is 72dp tall with no inner padding, and RoundedCornerShape(50) cuts a fully
            // rounded notch, because the docked, centered button sits across the bar's top edge at
            // the middle.
            Scaffold(
                bottomBar = {
                    BottomAppBar(
                        elevation = adjustedElevation(6.dp),
                        contentPadding = PaddingValues(0.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(72.dp)
                            .padding(0.dp),
                        cutoutShape = RoundedCornerShape(50)
                    ) {
                        // BottomBarContent receives this host and is invoked in the BottomAppBar's
                        // row scope, so the bar's items come from there.
                        with(BottomBarContent(this@TabNavHost)) { invoke() }
                    }
                },
                floatingActionButton = {
                    val fabColor = MaterialTheme.colors.secondary
                    Box(
                        modifier = Modifier
                            .size(68.dp)
                            .background(fabColor, CircleShape)
                            .clip(CircleShape)
                            .border(
                                2.dp,
                                Brush.radialGradient(listOf(fabColor, Color(0x33999999))),
                                CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The 68dp circle behind the button is filled with the theme's secondary
                        // colour and ringed by a 2dp radial gradient from that colour to a
                        // translucent grey; onClick gets the context read from LocalContext at the
                        // top of the Box.
                        FloatingActionButton(
                            onClick = LaunchRequestMenuAction(context),
                            modifier = Modifier.semantics { role = Role.Button }.semantics(properties = CreateRequestSemantics.instance)
                        ) {
                            // The parent Box gives the button its ring; the icon has no
                            // description of its own, so the button role and the label set above
                            // (CreateRequestSemantics) are what accessibility services get.
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                },
                floatingActionButtonPosition = FabPosition.Center,
                isFloatingActionButtonDocked = true,
            ) { inpadding ->
                Children(
                    navModel = backStack,
                    transitionHandler = rememberBackstackFader(),
                    modifier = Modifier
                        .padding(inpadding)
                        .background(Color.White)
                )
            }
        }
    }

    /**
     * Selection is computed from the back stack, not stored here, so an item only looks selected
     * once the back stack's active element is that tab.
     */
    @Composable
    fun BottomNavigationBar() {
        val elements = backStack.elements.collectAsState()
        // remember keeps one derived state across recompositions; derivedStateOf recomputes only
        // when a Compose state it read changes, and the collected elements state is that trigger.
        val activeRouting = remember {
            derivedStateOf {
                // reading the elements keeps the active tab in sync with the back stack
                elements.value
                backStack.activeElement
            }
        }
        // TabIcon and TabSemantics read the active tab through this state.
        @Suppress("UNCHECKED_CAST")
        val routing = activeRouting as State<Routing>
        BottomNavigation(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = MaterialTheme.colors.navigationBarBackground,
            contentColor = MaterialTheme.colors.navigationBarContent,
            elevation = adjustedElevation(BottomNavigationDefaults.Elevation)
        ) {
            // Each item compares its tab with the derived active routing, and the back stack has
            // one active element, so at most one item is marked selected.
            for (tab in tabs) {
                // RequestTab is always built disabled: it cannot be clicked, gets the disabled
                // semantics, and takes 12dp top and 0dp bottom padding instead of the other items'
                // 8dp and 1dp.
                val isRequest = tab == Routing.RequestTab
                val enabled = !isRequest
                // With alwaysShowLabel false, Material's item shows its label only while selected;
                // a null interactionSource lets the item create its own.
                BottomNavigationItem(
                    modifier = Modifier
                        .padding(
                            top = if (!isRequest) 8.dp else 12.dp,
                            bottom = if (!isRequest) 1.dp else 0.dp
                        )
                        .clearAndSetSemantics {
                            // clearAndSetSemantics drops the icon's and label's own semantics, so
                            // accessibility sees one node per item with the role, selected and
                            // disabled flags set here; TabSemantics runs last and can add to or
                            // overwrite them.
                            role = Role.Tab
                            selected = activeRouting.value == tab
                            if (!enabled) disabled()
                            TabSemantics(enabled, tab, routing)(this)
                        },
                    selected = activeRouting.value == tab,
                    onClick = TabClickAction(enabled, this@TabNavHost, tab),
                    icon = {
                        // TabIcon draws a Material 3 icon: it takes the item's selected or unselected colour.
                        CompositionLocalProvider(LocalM3ContentColor provides LocalContentColor.current) { TabIcon(tab, routing)() }
                    },
                    enabled = enabled,
                    label = { TabLabel(tab)() },
                    alwaysShowLabel = false,
                    interactionSource = null,
                    selectedContentColor = MaterialTheme.colors.navigationBarSelected,
                    unselectedContentColor = MaterialTheme.colors.navigationBarContent
                )
            }
        }
    }

    /**
     * When MenuScreen reports itself finished, the stack is replaced by a single NYCTodayTab
     * entry; any other child gets ParentNode's default handling.
     */
    override fun onChildFinished(child: Node) {
        if (child is MenuScreen) {
            backStack.newRoot(Routing.NYCTodayTab)
        } else super.onChildFinished(child)
    }

    /**
     * Only MenuTab maps to MenuScreen; NYCTodayTab and RequestTab both resolve to a TodayScreen
     * that receives this host, so a back stack holding RequestTab shows a TodayScreen.
     */
    override fun resolve(navTarget: Routing, buildContext: BuildContext): Node =
        if (navTarget == Routing.MenuTab) MenuScreen(buildContext) else TodayScreen(buildContext, this)

    sealed class Routing : Parcelable {

        @Parcelize
        object NYCTodayTab : Routing(), RouteTab {
            /**
             * name and descriptionResId hold resource ids as plain Int values; NYCTodayTab and
             * MenuTab share the same descriptionResId.
             */
            override val name: Int = 2131821484
            override val descriptionResId: Int = 2131821481
            override val analytics: String = "Today"
            override val icon: ImageVector = Nyc311.Today
            override val selectedIcon: ImageVector = Nyc311.TodayOut
        }

        @Parcelize
        object MenuTab : Routing(), RouteTab {
            override val name: Int = 2131821482
            override val descriptionResId: Int = 2131821481
            override val analytics: String = "Menu"
            /**
             * Both icon fields call MenuIcon.getMenuIcon(Nyc311), so the menu item has the same
             * vector whether or not it is selected.
             */
            override val icon: ImageVector = MenuIcon.getMenuIcon(Nyc311)
            override val selectedIcon: ImageVector = MenuIcon.getMenuIcon(Nyc311)
        }

        @Parcelize
        object RequestTab : Routing(), RouteTab {
            /**
             * RequestTab uses one id for both name and descriptionResId, and Blank for both icons.
             */
            override val name: Int = 2131821483
            override val descriptionResId: Int = 2131821483
            override val analytics: String = "Request"
            override val icon: ImageVector = Nyc311.Blank
            override val selectedIcon: ImageVector = Nyc311.Blank
        }
    }

    /**
     * Data each tab carries: two resource ids, a plain analytics label, and an unselected and a
     * selected vector; TabLabel, TabIcon and TabSemantics are handed the tab itself.
     */
    interface RouteTab : Parcelable {
        val name: Int
        val descriptionResId: Int
        val analytics: String
        val icon: ImageVector
        val selectedIcon: ImageVector
    }
}
