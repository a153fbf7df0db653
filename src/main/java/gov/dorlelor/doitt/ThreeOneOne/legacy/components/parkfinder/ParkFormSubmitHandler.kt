/*
 * Applies the results of a current form request. It stops form loading and selects the first park
 * as a FORM selection; an empty list selects nothing.
 */
package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import androidx.lifecycle.MutableLiveData
import app.dalvobex.Park

internal class ParkFormSubmitHandler(
    private val viewModel: ParkViewModel,
    private val latitude: Double?,
    private val longitude: Double?): (ArrayList<Park>, Int) -> Unit {

    override fun invoke(parks: ArrayList<Park>, requestId: Int) {
        if(requestId == viewModel.requestCounter.get()) {
            (viewModel.formLoading as MutableLiveData<Boolean>).value = false
            parks
            .firstOrNull()
            ?.let {
                // The constructor's coordinates replace the park's own, so null arguments leave
                // the park without a location.
                it.latitude = latitude
                it.longitude = longitude
                viewModel.selectPark(it, ParkViewModel.SelectMethod.FORM)
            }
        }
    }
}
