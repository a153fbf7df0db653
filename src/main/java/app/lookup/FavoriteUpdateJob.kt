/*
 * Writes a request's favorite flag to the local request table by its complaint id;
 * FavoriteToggleAction launches run on the IO dispatcher.
 */
package app.lookup

import app.complaint.ComplaintDetails

    class FavoriteUpdateJob(
        private val viewModel: RequestLookupViewModel,
        private val details: ComplaintDetails,
        private val favorite: Boolean
    ) {
        suspend fun run() {
            val id = details.complaint.complaintId
            viewModel.repository.database.database.requestDao().updateFlag(id, favorite)
        }
    }
