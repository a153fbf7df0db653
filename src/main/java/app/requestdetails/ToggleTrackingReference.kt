/*
 * Flips the favorite flag of the complaint held in favoriteFlow and mirrors it into the view
 * model's favorite state. It then launches FavoriteUpdateCoroutine on Dispatchers.IO with the new
 * value and tags an analytics event. When favoriteFlow holds null, nothing happens.
 */
package app.requestdetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.complaint.ComplaintDetails

internal class ToggleTrackingReference(
    private val owner: RequestDetailsViewModel
) : Function0<Unit> {

    override fun invoke() {
        (owner.favoriteFlow.value as ComplaintDetails?)?.let { details ->
            val complaint = details.complaint
            // The old value is kept so the analytics label reports the new state. Toggling from
            // false sends On; toggling from true sends Off.
            val wasFavorite = complaint.favorite
            complaint.favorite = !wasFavorite
            owner.favorite.value = complaint.favorite
            // Launched in viewModelScope, so the update is cancelled if the view model is cleared
            // before it finishes.
            owner.viewModelScope.launch(
                Dispatchers.IO,
                block = FavoriteUpdateCoroutine(owner, details, complaint.favorite, null)
            )
            Analytics.tagEvent(
                AppEvents.toggle + " Tapped", "Action",
                if (wasFavorite) "Off" else "On"
            )
        }
    }
}
