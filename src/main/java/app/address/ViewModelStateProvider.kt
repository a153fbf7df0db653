package app.address

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import viewmodel.BaseViewModel

/**
 * Writes the view model's state when the SavedStateHandle saves (registered under the view model's
 * state key).
 */
class ViewModelStateProvider(private val viewModel: BaseViewModel) :
    SavedStateRegistry.SavedStateProvider {
    /**
     * Called by the registry each time state is saved, so the bundle holds the view model's state
     * at that moment.
     */
    override fun saveState(): Bundle = viewModel.onSaveViewModelState()
}
