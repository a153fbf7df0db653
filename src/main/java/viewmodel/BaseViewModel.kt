package viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import java.util.Locale

/**
 * Base of the app's view models: holds the SavedStateHandle and, when a state key is given, the
 * Bundle the view model saved under that key (the subclass registers the provider that writes it).
 */
abstract class BaseViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    private val stateKey: String? = null
) : AndroidViewModel(application) {

    /**
     * A fresh Bundle; subclasses add their own entries to it.
     */
    open fun onSaveViewModelState(): Bundle {
        // Each call returns a new Bundle, so entries never carry over from an earlier save.
        return Bundle()
    }

    /**
     * The Bundle saved under the state key, or null when nothing was saved (or no key was given).
     */
    open fun onRestoreViewModelState(): Bundle? {
        // Without a state key this is always null, whatever the handle holds; with one, null until
        // something was saved under it.
        return stateKey?.let { savedStateHandle.get<Bundle>(it) }
    }

    /**
     * Called with the old and new value of each setting when the configuration changes.
     */
    open fun onConfigurationChanged(
        locale: Pair<Locale, Locale>,
        fontScale: Pair<Float, Float>,
        screenWidthDp: Pair<Int, Int>,
        systemDarkMode: Boolean
    ) {
    }
}
