/*
 * Handles a submit request. After removeFieldsPlaceholder the form is validated, and only a form
 * with no problems goes further. Such a form is submitted by a coroutine on Dispatchers.IO when
 * PermissionUtil reports a network; otherwise it becomes a no-network error status.
 */
package app.address

import androidx.lifecycle.viewModelScope
import common.Action
import common.PermissionUtil
import errors.NoNetworkException
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Validates the form and, when valid and online, submits it. */
class SubmitFormAction(
    val viewModel: FormViewModel,
    val activity: FormActivity,
    val showErrors: V.r0_2<Boolean>,
    val inputController: w0.a_2
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewModel.removeFieldsPlaceholder()
        // validate runs after removeFieldsPlaceholder, so it sees whatever state that call leaves.
        val problems = viewModel.form.validate()
        val isValid = problems.isEmpty()
        val validState = viewModel.validState
        if (isValid) {
            if (PermissionUtil.isNetworkAvailable(activity)) {
                // The job is stored in submitJob, and viewModel.exceptionHandler is combined with
                // Dispatchers.IO to form the launch context.
                viewModel.submitJob = viewModel.viewModelScope.launch(
                    viewModel.exceptionHandler + Dispatchers.IO,
                    block = SubmitFormCoroutine(viewModel, activity, null)
                )
            } else {
                // When offline, submitJob is cleared and the error carries Action.SUBMIT.
                viewModel.submitJob = null
                val networkError = FormRequestStatus.Error(NoNetworkException(), Action.SUBMIT)
                viewModel.statusState.value = networkError
            }
            // validState becomes true for every valid form, including the offline case.
            validState.value = true
        } else {
            // An invalid form never reaches the network check. The problems go to the view model,
            // showErrors is raised and inputController.a(0) is called.
            viewModel.showValidationErrors(problems)
            validState.value = false
            showErrors.value = true
            inputController.a(0)
        }
    }
}
