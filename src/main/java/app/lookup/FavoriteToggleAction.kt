/*
 * Flips the favorite flag on the shown request, both in the held complaint object and in the
 * favorite flow the screen reads, and, for requests already stored locally, writes it to the
 * database on the IO dispatcher.
 */
package app.lookup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

    class FavoriteToggleAction(val receiver: RequestLookupViewModel) : Function0<Unit> {
        override fun invoke() {
            val currentData = receiver.details.value
            // With no details loaded the toggle does nothing.
            if (currentData != null) {
                val newFlag = !currentData.complaint.favorite
                // The complaint is changed in place, so details.value keeps the same reference and
                // its flow does not emit; the favorite flow carries the change to the screen.
                currentData.complaint.favorite = newFlag
                receiver.favorite.value = newFlag
                // Requests built from a server record are marked pending and have complaint id 0,
                // so only the in-memory flag changes for them.
                if (!currentData.complaint.pending) {
                    // Update local database if not pending
                    receiver.viewModelScope.launch(Dispatchers.IO) {
                        FavoriteUpdateJob(receiver, currentData, newFlag).run()
                    }
                }
            }
        }
    }
