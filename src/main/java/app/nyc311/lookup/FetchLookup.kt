package app.nyc311.lookup

import kotlinx.coroutines.CoroutineScope

/**
 * The block MainActivity launches on the IO dispatcher while the lookup is not marked loaded:
 * looks up the stored service requests and saves the statuses that changed.
 */
class FetchLookup(private val repo: LookupRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repo.syncRequests()
    }
}
