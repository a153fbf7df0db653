/*
 * Tab semantics that, only when built with isSelected true, set state and content descriptions
 * from string resources depending on whether the tab is the current route.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import app.icons.IconResolver

class TabSemantics : (SemanticsPropertyReceiver) -> Unit {
    constructor(
         isSelected: Boolean,
         tab: TabNavHost.RouteTab,
        routing: State<TabNavHost.Routing>
    ) {
        this.isSelected = isSelected
        this.tab = tab
        this.routing = routing
    }

    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        if (isSelected) {
            // Only one of the two strings is looked up: this one when the tab is off the current
            // route, the next one when it is on it, and the other stays empty.
            val selectedString = if (routing.value != tab) {
                IconResolver.getAppString(resId = 2131821525)
            } else {
                ""
            }
            val notSelectedString = if (routing.value == tab) {
                IconResolver.getAppString(resId = 2131821527)
            } else {
                ""
            }
            receiver.stateDescription = notSelectedString
            // Format arguments are the tab's resolved name, "1" for NYCTodayTab or "2" for any
            // other tab, then selectedString.
            receiver.contentDescription = IconResolver.getAppStringFormatted(
                    resId = 2131821528,
                    IconResolver.getAppString(resId = tab.name),
                    (if (tab == TabNavHost.Routing.NYCTodayTab) "1" else "2"),
                    selectedString
                )
        }
    }

     val isSelected: Boolean

     val tab: TabNavHost.RouteTab

     val routing: State<TabNavHost.Routing>
}
