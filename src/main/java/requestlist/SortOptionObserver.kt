package requestlist

import app.myrequests.list.ResultCountUpdate
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Follows how many requests are removed from the list but not yet deleted, and sets the view
 * model's refreshing state from it on the main thread (ResultCountUpdate).
 */
class SortOptionObserver(private val viewModel: RequestListViewModel) {

    /**
     * Never returns while the DAO flow is live. Each count is applied on the main thread before
     * the next one is taken.
     */
    suspend operator fun invoke() {
        viewModel.repository.database.database.requestDao().getAttachmentsDraft()
            .collect { count ->
                withContext(Dispatchers.Main, ResultCountUpdate(viewModel, count))
            }
    }
}
