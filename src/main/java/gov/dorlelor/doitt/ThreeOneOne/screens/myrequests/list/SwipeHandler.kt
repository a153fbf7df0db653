/*
 * Handles a swiped complaint by launching SoftRemoveCoroutine on the IO dispatcher in the view
 * model's scope, then logging a "Swiped" complaint event. The launch returns at once, so logging
 * does not wait for the removal.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import androidx.lifecycle.viewModelScope
import app.complaint.ComplaintStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.myrequests.list.SoftRemoveCoroutine

class SwipeHandler(private val receiver: RequestListViewModel) : (ComplaintStub) -> Unit {
    override fun invoke(complaint: ComplaintStub) {

        receiver.viewModelScope.launch(Dispatchers.IO) { SoftRemoveCoroutine(receiver, complaint).run() }
        MyRequestsTitle.ComplaintAnalytics.logEvent("Swiped", data = complaint)
    }
}
