/*
 * Handles a tap on a request: calls the view model's remove, stores the tapped id in the Details
 * route's selectedId before pushing that route, then logs a Tapped event.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import app.complaint.ComplaintStub
import com.bumble.appyx.navmodel.backstack.operation.push as navigate

class RequestTapAction(
    private val viewModel: RequestListViewModel,
) : (MyRequestNav, ComplaintStub) -> Unit {
    override fun invoke(nav: MyRequestNav, complaint: ComplaintStub) {
        viewModel.remove()

        MyRequestNav.Route.Details.selectedId = complaint.id

        nav.backstack.navigate(MyRequestNav.Route.Details)

        MyRequestsTitle.ComplaintAnalytics.logEvent("Tapped", complaint)
    }
}
