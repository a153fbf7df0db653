/*
 * When invoked, copies the address store's current list into the view model as an address-list map
 * state; a null list leaves the map state untouched.
 */
package app.address.map

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel

class AddressListSyncRef(
    private val receiver: MapViewModel,
) : () -> Unit {
    override fun invoke() {
            val addressList = receiver.addressStore.addresses.value
            if (addressList != null) {
                receiver.updateMapState(MapState.AddressList(addressList))
            }
        }
}
