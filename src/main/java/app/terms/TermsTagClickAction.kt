/*
 * Click handler for the retry button: it zeroes the shared float state, asks the view model to
 * load the terms, then tags an analytics event. An exception from the analytics call is caught and
 * recorded as a non-fatal report.
 */
package app.terms

import androidx.compose.runtime.MutableFloatState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

internal class TermsTagClickAction(
    private val viewModel: TermsViewModel,
    private val animatable: MutableFloatState
) : () -> Unit {

    override fun invoke() {
        animatable.floatValue = 0f
        viewModel.loadTerms()
        val tagId = "${TermsEvent.RETRY.eventName} Tapped"
        try {
            Localytics.tagEvent(tagId, null)
        } catch (t: Exception) {
            reportCrash(t, tagId)
        }
    }


    private fun reportCrash(t: Exception, tagId: String) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $tagId", t))
    }
}
