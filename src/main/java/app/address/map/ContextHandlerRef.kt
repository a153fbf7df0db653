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

    /** The same, as the sheets' buttons call it (HousingMessagesKt's ErrorContent). */
    fun handle(context: Context) = invoke(context)
}
