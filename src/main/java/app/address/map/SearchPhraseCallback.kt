/*
 * Stores each query string under the view model's saved "search-phrase" key, replacing the
 * previous phrase.
 */
package app.address.map

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel

class SearchPhraseCallback(private val viewModel: MapViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.savedStateHandle["search-phrase"] = query
    }
}
