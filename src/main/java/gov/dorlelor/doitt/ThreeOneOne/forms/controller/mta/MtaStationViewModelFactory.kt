/*
 * Builds MtaStationViewModel with the given repo when a ViewModelProvider asks for it. Any other
 * requested class throws IllegalArgumentException.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class MtaStationViewModelFactory(private val repo: MtaStationRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MtaStationViewModel::class.java)) {
                // The cast to T holds because the check above confirms that T accepts an
                // MtaStationViewModel.
                return MtaStationViewModel(repo) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
