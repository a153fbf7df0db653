/*
 * Composable icon for one tab that reads the shared routing State, so it recomposes when the route
 * changes and shows the selected icon only while that route equals the tab.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TabIcon {
    constructor(
         tab: TabNavHost.RouteTab,
        routing: State<TabNavHost.Routing>
    ) {
        this.tab = tab
        this.routing = routing
    }

    @Composable
    operator fun invoke() {
        // A null contentDescription leaves this icon out of the text read by accessibility
        // services.
        Icon(
            (if (routing.value == tab) tab.selectedIcon else tab.icon),
            contentDescription = null,
            modifier = Modifier.padding(top = 0.dp, bottom = 3.dp)
        )
    }

     val tab: TabNavHost.RouteTab

     val routing: State<TabNavHost.Routing>
}
