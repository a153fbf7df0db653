/*
 * Adapts a RequestListViewModel into a no-argument function that calls restore().
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

class RefreshRequestsRef(private val receiver: RequestListViewModel) : () -> Unit {
    override fun invoke() {

        receiver.restore()
    }
}
