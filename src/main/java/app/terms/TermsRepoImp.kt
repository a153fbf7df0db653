package app.terms

import android.content.Context
import androidx.compose.runtime.State
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.TermsConditionData
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.DynamicContent
import http.HttpClientFactory
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.simpleframework.xml.core.Persister
import prefs.PreferenceManager2
import kotlin.coroutines.CoroutineContext

/**
 * Terms of use: fetches the terms text (XML, read into [TermsConditionData]) from the dynamic
 * content host, and keeps the terms versions (the latest one from remote config, the approved one)
 * in preferences.
 */
class TermsRepoImp(
    val context: Context,
    private val client: HttpClientFactory,
    val preferenceManager: PreferenceManager2
) {
    /** True while the approved terms version is at least the latest one. */
    val acceptedState: State<Boolean> = preferenceManager.termsAcceptedState

    /**
     * Returns the very state object held in acceptedState, not a copy.
     */
    fun termsApprovedState(): State<Boolean> = acceptedState

    fun isOnboardingDone(): Boolean = preferenceManager.isOnboardingDone()

    /** The latest terms version, as remote config publishes it. */
    fun setTermsVersion(version: Int) {
        preferenceManager.setTermsVersionLatest(version)
    }

    /** Reads the terms document on the IO dispatcher, within the caller's [coroutineContext]. */
    suspend fun getTermsText(coroutineContext: CoroutineContext): TermsConditionData =
        withContext(coroutineContext + Dispatchers.IO) {
            // The host is filled into the URL template on each call, so a changed host applies to
            // the next fetch.
            val url = context.getString(R.string.terms_url, DynamicContent.getHost())
            // Each fetch uses a fresh client, which use closes once the body is read, even when
            // the request throws.
            val text = client.create().use { it.get(url).bodyAsText() }
            // strict is false, so elements the document has beyond TermsConditionData's are
            // ignored rather than failing the read.
            Persister().read(TermsConditionData::class.java, text, false)
        }
}
