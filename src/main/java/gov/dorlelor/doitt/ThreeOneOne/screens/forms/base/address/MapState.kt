/*
 * Parcelable states for the form map: nothing, idle, loading, one address, an address list, or an
 * error.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import android.os.Parcelable
import androidx.annotation.Keep
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import kotlinx.parcelize.Parcelize

@Keep
sealed class MapState : Parcelable {
    /**
     * The Boolean exists because a data class needs at least one constructor parameter. As a
     * result, all default instances of None, Idle or Loading compare equal.
     */
    @Parcelize
    data class None(
        val state: Boolean = true,
    ) : MapState()

    @Parcelize
    data class Idle(
        val state: Boolean = true,
    ) : MapState()

    @Parcelize
    data class Loading(
        val state: Boolean = true,
    ) : MapState()

    @Parcelize
    data class Address(
        val address: NycAddress,
    ) : MapState()

    @Parcelize
    data class AddressList(
        val list: List<NycAddress>,
    ) : MapState()

    @Parcelize
    data class Error(
        val exception: Exception,
    ) : MapState()
}
