/*
 * Adapts the view model's locateMe to a function type, so that each permission event is forwarded
 * unchanged and the adapter can be passed wherever a callback is expected.
 */
package app.address.map

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel
import gov.dorlelor.doitt.ThreeOneOne.services.location.PermissionEvent

class LocateMeCallback(private val viewModel: MapViewModel) : (PermissionEvent) -> Unit {
    override fun invoke(result: PermissionEvent) {
        viewModel.locateMe(result)
    }
}
