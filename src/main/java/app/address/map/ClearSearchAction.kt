/*
 * Stores an empty string under the view model's saved "search-phrase" key when invoked.
 */
package app.address.map

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel

class ClearSearchAction(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.savedStateHandle["search-phrase"] = ""
    }
}
