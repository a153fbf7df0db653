/*
 * Searches four address sources at once. Three geocoding calls add a state suffix to the query and
 * are capped at maxResults each, and a fourth uses the plain address lookup. run awaits all four,
 * drops null replies, and flattens the rest in NY, NJ, CT, fallback order before filtering.
 */
package app.address.map

import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SearchAllCoroutine(
    private val repo: AddressRepoImp,
    private val query: String,
    private val maxResults: Int,
) {
    /**
     * The suffix follows a comma with no space, so "Main St" is geocoded as "Main St,NY"; the NJ
     * and CT classes differ only in their suffix.
     */
    class SearchAllNyCoroutine(
        private val repo: AddressRepoImp,
        private val query: String,
        private val maxResults: Int,
    ) {
        suspend operator fun invoke() = repo.geocodeLocationName("$query,NY", maxResults)
    }

    class SearchAllNjCoroutine(
        private val repo: AddressRepoImp,
        private val query: String,
        private val maxResults: Int,
    ) {
        suspend operator fun invoke() = repo.geocodeLocationName("$query,NJ", maxResults)
    }

    class SearchAllCtCoroutine(
        private val repo: AddressRepoImp,
        private val query: String,
        private val maxResults: Int,
    ) {
        suspend operator fun invoke() = repo.geocodeLocationName("$query,CT", maxResults)
    }

    class SearchAllFallbackCoroutine(
        private val repo: AddressRepoImp,
        private val query: String,
    ) {
        suspend operator fun invoke() = repo.requestAddressLookup(query)
    }

    suspend fun run(scope: CoroutineScope): List<NycAddress> {
        val deferreds = listOf(
            scope.async { SearchAllNyCoroutine(repo, query, maxResults).invoke() },
            scope.async { SearchAllNjCoroutine(repo, query, maxResults).invoke() },
            scope.async { SearchAllCtCoroutine(repo, query, maxResults).invoke() },
            scope.async { SearchAllFallbackCoroutine(repo, query).invoke() },
        )

        // awaitAll keeps list order and throws as soon as any lookup fails, so one failing source
        // fails the whole search.
        val allResults = deferreds
            .awaitAll()
            .filterNotNull()
            .flatten()

        // Leaves out results of source 1 that lie inside NYC
        return allResults.filter {
            !(it.source == 1 && it.isNYC)
        }
    }
}
