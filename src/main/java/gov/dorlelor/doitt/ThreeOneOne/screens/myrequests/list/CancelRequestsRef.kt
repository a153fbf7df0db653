/*
 * Wraps a RequestListViewModel as a no-argument callback that calls its remove().
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

class CancelRequestsRef(private val receiver: RequestListViewModel) : () -> Unit {
    override fun invoke() {

        receiver.remove()
    }
}
