/*
 * Click callback that, only if built with isSelected true, re-roots the host's back stack at the
 * tab and logs the tap.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import analytics.Analytics
import com.bumble.appyx.navmodel.backstack.operation.newRoot
import navigation.Navigation

class TabClickAction : () -> Unit {
    constructor(
         isSelected: Boolean,
         host: TabNavHost,
         tab: TabNavHost.RouteTab
    ) {
        this.isSelected = isSelected
        this.host = host
        this.tab = tab
    }

    override fun invoke() {
        if (isSelected) {
            // The cast throws ClassCastException unless tab is also a Routing; newRoot leaves it
            // as the stack's sole entry.
            host.backStack.newRoot(tab as TabNavHost.Routing)
            Analytics.logEvent("${Navigation.NavigationTab.INSTANCE} Tapped", "Tab", tab.analytics)
        }
    }

     val isSelected: Boolean

     val host: TabNavHost

     val tab: TabNavHost.RouteTab
}
