/*
 * Minimizes the profile set-up card by marking the preference first, then tags an analytics event.
 * Tagging failures are recorded in Crashlytics instead of propagating.
 */
package app.ui2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

class MinimizeProfileHandler(
        private val viewModel: MenuViewModel,
): () -> Unit {

    override fun invoke() {
        viewModel.profileRepository.preferences.markContactMin()

        val tag = "${Analytics.EventType.INSTANCE} Minimized"
        try { Localytics.tagEvent(tag, null) } catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $tag", e)) }

    }
}
