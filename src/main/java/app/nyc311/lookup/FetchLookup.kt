package app.nyc311.lookup

import kotlinx.coroutines.CoroutineScope

/**
 * The lookup the main activity starts while none has been loaded: looks the stored requests up
 * batch after batch until the repository reports no more, then marks the lookup loaded so it is
 * not run again at the next start. A failure leaves it unmarked, to be run again.
 */
class FetchLookup(private val repo: LookupRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loops while syncRequests returns true. An exception from it skips setLookupLoaded below.
        while (repo.syncRequests()) {
            // each round saves one batch of updates
        }
        // Reached only after syncRequests has returned false.
        repo.preferenceMgr.setLookupLoaded()
    }
}
