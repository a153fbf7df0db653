/*
 * Runs a taxi medallion search: it validates the field, sets a loading status, fetches the garage
 * on the IO dispatcher through LostPropertyGarageLookupCoroutine, then stores the garage, sets
 * success and clears the job.
 */
package app.compose.lambdas

import app.status.LoadingType
import app.validation.ValidationException
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LostPropertyTaxiSearchCoroutine(
    val viewModel: LostPropertyTaxiFormViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An invalid field throws before anything is changed, so the old error, status and garage
        // are left as they were.
        if (!viewModel.taxiMedallionField.isValid()) {
            throw ValidationException("Invalid format")
        }
        viewModel.taxiMedallion.error = null
        viewModel.status.value = FormRequestStatus.Loading(LoadingType.LOOKUP)
        viewModel.taxiGarage = withContext(Dispatchers.IO, LostPropertyGarageLookupCoroutine(viewModel))
        viewModel.status.value = FormRequestStatus.Success(true)
        viewModel.job = null
    }
}
