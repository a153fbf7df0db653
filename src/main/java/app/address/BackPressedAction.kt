/*
 * Decides what a back press does, checking the request status before any unsaved form changes.
 */
package app.address

import androidx.compose.runtime.MutableState
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

class BackPressedAction(
    private val viewModel: FormViewModel,
    private val showConfirm: MutableState<Boolean>,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when {
            (viewModel.requestStatus is FormRequestStatus.Information) -> {
                // An Information status is reset to Idle(true) and the back press stops here, even
                // when edits are unsaved.
                viewModel.statusState.value = FormRequestStatus.Idle(true)
            }
            viewModel.formModeEnabled &&
                (viewModel.formHashCode != viewModel.computeFormHash() ||
                    (viewModel.attachmentField.value as Collection<*>).isNotEmpty()) -> {
                // A changed form hash or any attachment asks for confirmation instead of leaving.
                showConfirm.value = true
            }
            else -> onBack()
        }
    }
}
