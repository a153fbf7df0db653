/*
 * Invoked without arguments, this runs one of two actions chosen by kind. Kind 0 confirms the map
 * activity's address choice and then sets result to true. Any other kind sends result into target
 * as a channel.
 */
package app.address.map

import androidx.compose.runtime.MutableState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel
import kotlinx.coroutines.channels.SendChannel

class ActivityActionLambda(
    private val kind: Int,
    private val target: Any,
    private val result: Any,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> kotlin.run {
            // An unchanged address that already has a map snapshot closes the screen directly
            val activity = target as FormMapActivity
            val viewModel = activity.viewModel
            // A null selection with a null initial address passes the equality test but fails the
            // snapshot test, so it falls through to the else branch.
            if (viewModel.initialAddress == viewModel.selectedAddress() &&
                viewModel.selectedAddress()?.mapSnapshot != null
            ) {
                activity.finish()
            } else {
                if (!viewModel.formArgs.storeReset) MapViewModel.finishWithAddress(activity, viewModel.selectedAddress())
                else {
                    viewModel.showAddressSheet.value = true
                    viewModel.savedStateHandle["store-reset"] = false
                    viewModel.pendingReset = false
                }
            }
            result as MutableState<Boolean>
            result.value = true; Unit
        }
        else -> kotlin.run {
            val send = target
            send as SendChannel<Any?>
            val it = result
            // trySend never suspends and its returned result goes unchecked, so a full or closed
            // channel drops the value.
            send.trySend(it); Unit
        }
    }
}
