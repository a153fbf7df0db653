/*
 * Holds the arguments for the activity's address details content and forwards them, with the
 * caller's composer, when invoked as a composable.
 */
package app.address.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.nyc311.address.model.NycAddress

class AddressMapScreenLambda(
    private val activity: FormMapActivity,
    private val address: NycAddress,
    private val elevation: Float,
    private val onRefresh: AddressListSyncRef,
    private val onClick: ActivityActionLambda,
    private val changed: Int,
) {
    /**
     * The incoming changedFlags is never read; the captured changed value, with bit 0 set, is what
     * goes through updateChangedFlags.
     */
    @Composable
    operator fun invoke(composer: Composer, changedFlags: Int) = activity.renderAddressDetails(address, elevation, onRefresh, onClick, composer,
        updateChangedFlags(changed or 0b0001))
}
