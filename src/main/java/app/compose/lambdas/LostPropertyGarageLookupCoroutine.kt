/*
 * Suspending lookup that returns the asset repository's garage for the view model's medallion, or
 * null.
 */
package app.compose.lambdas

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.TaxiGarage
import kotlinx.coroutines.CoroutineScope

class LostPropertyGarageLookupCoroutine(
    val viewModel: LostPropertyTaxiFormViewModel
) : suspend (CoroutineScope) -> TaxiGarage? {

    override suspend fun invoke(scope: CoroutineScope): TaxiGarage? {
        // The medallion is read when the lookup runs, not when this object is built.
        val medallion = viewModel.taxiMedallion.value
        return viewModel.assetRepo.fetchTaxiGarage(medallion)
    }
}
