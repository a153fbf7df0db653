/*
 * Submits the form's request through the repository, saves the result as a Complaint via the view
 * model, and hands the response back to the calling FormActivity before finishing it.
 */
package app.address

import app.data.Complaint
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request

/**
 * Submits the form's service request, stores it locally and hands the response
 * back to the calling activity.
 */
internal final class CreateSrCoroutine(
    private val viewModel: FormViewModel,
    private val activity: FormActivity
) {
    public final suspend fun invokeSuspend() {
        // The flag is true only when at least one attachment is present; zero attachments give
        // Submitting(false).
        viewModel.requestStatus =
            FormRequestStatus.Submitting(viewModel.getAttachmentState().attachments.size > 0)
        var form: Request = viewModel.getRequest()
        var analytics: String? = viewModel.formRequest?.analytics
        // Missing analytics fall back to the literal "Unknown".
        if (analytics == null) analytics = "Unknown"
        var response: Any? = viewModel.repository.createServiceRequest(form, analytics)
        viewModel.submitJob = null
        // A result that is not an SrResponse, or a null number or creation time, throws here
        // before anything is stored or returned.
        val srNumber = (response as SrResponse).srNumber!!
        val createdDateInMillis = (response as SrResponse).createdDateInMillis!!
        // The creation time fills both timestamp fields.
        val complaint: Complaint =
            Complaint(
                srNumber,
                viewModel.getRequest().agency.code,
                viewModel.getRequest().javaClass.simpleName,
                null,
                viewModel.titleState.value as String?,
                null,
                viewModel.formRequest?.icon,
                createdDateInMillis,
                createdDateInMillis,
                response.slaMessage,
                null,
                0,
                true,
                true,
                104449
            )
        viewModel.submit(srNumber, complaint)
        (response as SrResponse).formTile = viewModel.formRequest?.title
        val intent = activity.intent
        // The title was set on the response just above, so the returned extra carries it.
        intent.putExtra("sr-response", response as SrResponse)
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent)
        activity.finish()
        activity.overridePendingTransition(2130772001, 2130772000)
    }
}
