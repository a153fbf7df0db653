/*
 * Applies a failed form request to the view model only when its id still matches the request
 * counter, so results from older requests are dropped.
 */
package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CancellationException

internal class ParkFormErrorHandler(private val viewModel: ParkViewModel): (Exception, Int) -> Unit {
    override fun invoke(error: Exception, requestId: Int) {
        if(requestId == viewModel.requestCounter.get()) {
            (viewModel.formLoading as MutableLiveData<Boolean>).value = false
            // ignore cancelation exceptions
            if(error !is CancellationException) {
                // Cancellation only stops the spinner, while any other error clears the park and
                // is published.
                viewModel.selectPark(null, ParkViewModel.SelectMethod.FORM)
                (viewModel.formError as MutableLiveData<Exception?>).value = error
            }
        }
    }
}
