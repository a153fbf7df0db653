package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import com.google.android.gms.maps.model.LatLng
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import kotlinx.coroutines.delay

/**
 * Command object that fires a text-lookup for a potential NYC address and
 * responds by update the view state for a correct, eroneous or ambiguous
 * user input value
 * @param viewModel The view model being updated by an async search result
 */
class SearchByNameAction(
    private val viewModel: MapViewModel
) {

    suspend operator fun invoke() {

        // A blank query skips the lookup entirely and ends in the error branch below.
        val searchResult: List<NycAddress>? = if (!viewModel.searchPhrase.value.isNullOrBlank()) {

            // Loading is shown only when a real search is about to run.
            viewModel.setState(MapState.Loading(true))

            // At most 5 candidates are requested; more than one becomes an address list.
            viewModel.addressRepo.searchByText(
                text = viewModel.searchPhrase.value!!,
                addressSpecs = viewModel.specs,
                maxResults = 5
            )

        } else {
            // The short pause keeps a blank query from switching straight to the error state.
            delay(200)
            null
        }

        viewModel.setState(
            when {

                // Null (blank query) and empty results both report the spec validation error for
                // an unresolved address.
                searchResult.isNullOrEmpty() -> MapState.Error(
                    viewModel.addressRepo.validateAddressSpecs(
                        addressSpecs = viewModel.specs,
                        exactMatch = false
                    )
                )

                searchResult.size == 1 -> {
                    try {

                        val address = searchResult[0]

                        // When required, a non-serviceable address throws and is turned into an
                        // error state by the catch below.
                        if (viewModel.specs.validateServiceability)
                            viewModel.addressRepo.assertServiceability(address)

                        // Clears the saved list and moves the map only after the address passed
                        // any serviceability check.
                        viewModel.clearAddressList()
                        viewModel.location.value = LatLng(
                            address.latitude,
                            address.longitude
                        )
                        MapState.Address(address)

                    } catch (e: Exception) {
                        MapState.Error(e)
                    }
                }

                else -> MapState.AddressList(searchResult)

            }

        )

    }

}
