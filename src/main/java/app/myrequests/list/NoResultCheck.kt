package app.myrequests.list

import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

/**
 * Whether the list shows its no-result state: combines the status with the requests.
 */
class NoResultCheck : suspend (RequestStatus, List<ComplaintStub>) -> Boolean {
    /**
     * Nothing here suspends; the suspend modifier is there to fit the function type this class
     * implements.
     */
    override suspend fun invoke(status: RequestStatus, requests: List<ComplaintStub>): Boolean {
        val currentStatus = status
        val currentRequests = requests
        var noResult = false
        // True only when the status is neither loading nor error and the list is empty. An empty
        // list during loading or after an error gives false. requests must not be null.
        if (!(currentStatus is RequestStatus.LoadingStatus) && !(currentStatus is RequestStatus.ErrorStatus) && currentRequests.isEmpty()) {
            // An idle status with an empty list also counts as no result.
            noResult = true
        }
        return noResult
    }
}
