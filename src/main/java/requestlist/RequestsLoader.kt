package requestlist

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.complaint.LoadComplaintsCallable
import app.myrequests.list.RequestListUpdate
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Follows the stored requests that are not removed (each with its primary address) and publishes
 * every new list, sorted, on the main thread (RequestListUpdate).
 */
class RequestsLoader(private val viewModel: RequestListViewModel) {

    /**
     * The Room flow never completes, so this suspends until its coroutine is cancelled.
     */
    suspend operator fun invoke() {
        val holder = viewModel.repository.database
        // QUERY has no placeholders, hence 0 bind arguments.
        val statement = RoomSQLiteQuery.acquire(QUERY, 0)
        // Re-runs the query whenever complaints or address change. false means the query does not
        // run in a transaction.
        CoroutinesRoom.createFlow(holder.database, false, arrayOf("complaints", "address"), LoadComplaintsCallable(holder, statement))
            .collect { requests ->
                withContext(Dispatchers.Main, RequestListUpdate(viewModel, requests))
            }
    }

    /**
     * The LEFT JOIN keeps requests without a primary address, with null address columns.
     * Reordering the columns breaks LoadComplaintsCallable.
     */
    companion object {
        /** The columns in the order LoadComplaintsCallable reads them. */
        const val QUERY = "SELECT c.id, c.srNumber, c.agency, c.requestId, c.statusCode, c.title, c.iconId, " +
            "c.createDate, c.updateDate, c.isLocal, c.unread, c.favorite, a.line1, a.line2, a.borough, a.type " +
            "FROM complaints c LEFT JOIN address a ON a.srNumber = c.srNumber AND a.isPrimary = 1 " +
            "WHERE c.softDelete = 0"
    }
}
