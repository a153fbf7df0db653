/*
 * Bundles a no-argument callback chosen by kind: kind 0 passes the screen's nav and a complaint to
 * a request tap action, and any other kind hands a context and a city link to a link tap handler.
 * Arguments are cast only when invoked, so a mismatched type fails at that point.
 */
package app.myrequests.list

import android.content.Context
import app.melneza.LinkTapHandler
import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestTapAction
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.CityLink

class RequestListCallback(
    val function: Any,
    val screen: Any?,
    val request: Any?,
    val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val nav = (screen as RequestListScreen).nav
                (function as RequestTapAction).invoke(nav, request as ComplaintStub)
            }
            else -> {
                (function as LinkTapHandler).invoke(screen as Context, request as CityLink)
            }
        }
    }
}
