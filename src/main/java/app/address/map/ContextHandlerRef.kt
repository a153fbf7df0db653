package app.address.map

import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel
import app.icons.IntentLauncher

/**
 * The view model is held but never used; only the given context is passed on.
 */
class ContextHandlerRef(private val receiver: MapViewModel) : (Context) -> Unit {
    override operator fun invoke(context: Context) {
        IntentLauncher.launch(context)
    }
}
