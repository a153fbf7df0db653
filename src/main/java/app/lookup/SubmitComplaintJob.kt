/*
 * Hands the details to the repository's submitComplaint for saving; the view model's importDetails
 * runs it and suspends until it returns.
 */
package app.lookup

import app.complaint.ComplaintDetails

    class SubmitComplaintJob(private val viewModel: RequestLookupViewModel, private val details: ComplaintDetails) {
        suspend fun run() {
            viewModel.repository.submitComplaint(details)
        }
    }
