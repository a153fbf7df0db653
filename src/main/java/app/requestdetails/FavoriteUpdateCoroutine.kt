package app.requestdetails

import app.complaint.ComplaintDetails
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the favourite flag the toggle set; a request only looked up (pending) is not stored, so
 * nothing is written for it. The continuation the toggle passes is not used.
 */
internal class FavoriteUpdateCoroutine(
    private val owner: RequestDetailsViewModel,
    private val details: ComplaintDetails,
    private val favorite: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Pending requests are skipped, so for them the new flag is not written whatever favorite
        // holds.
        if (!details.complaint.pending) {
            owner.repository.setFavorite(details, favorite)
        }
    }
}
