/*
 * Adapts a TabNavHost into a RowScope composable that draws the host's bottom navigation bar
 * whenever it is invoked.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class BottomBarContent {
    constructor(
         host: TabNavHost
    ) {
        this.host = host
    }

    @Composable
    operator fun RowScope.invoke() {
        host.BottomNavigationBar()
    }

     val host: TabNavHost
}
