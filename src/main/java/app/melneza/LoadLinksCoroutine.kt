/*
 * Fetches links on the caller's context, applies them on the main dispatcher, then clears the view
 * model's job reference.
 */
package app.melneza

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLinksCoroutine(
    private val viewModel: MelneZaViewModel
) {

    suspend fun load() {
        val links = viewModel.fetcher.fetchLinks()
        // If fetchLinks throws, neither this apply step nor the job reset runs.
        withContext(Dispatchers.Main) {
            ApplyLinksCoroutine(viewModel = viewModel, response = links).apply()
        }
        viewModel.job = null
    }
}
