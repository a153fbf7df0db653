/*
 * Handles a profile tap: it first opens the link through MenuViewModel.invokeLink, then tags an
 * analytics event chosen by ProfileMode.
 */
package app.ui2

import android.content.Context
import analytics.Analytics.Companion.tagLocalyticsEvent as tagEvent
import app.ui2.MenuViewModel.ProfileMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

class ProfileClickHandler(
        private val viewModel: MenuViewModel,
): (Context, ImageVectorLink, ProfileMode) -> Unit {

    override fun invoke(context: Context, link: ImageVectorLink, mode: ProfileMode) {
        viewModel.invokeLink(context, link)

        // Edit tags a plain event through Localytics and sends failures to Crashlytics. Small and
        // Large share one set-up event name and differ only in the value of the Mode attribute.
        when(mode){
            ProfileMode.Edit -> {
                val tag = "${Analytics.EventType.INSTANCE} Edit"
                try { Localytics.tagEvent(tag, null) } catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $tag", e)) }
            }
            ProfileMode.Small -> {
                tagEvent("${Analytics.EventType.INSTANCE} Set Up", "Mode", "Small")
            }
            ProfileMode.Large -> {
                tagEvent("${Analytics.EventType.INSTANCE} Set Up", "Mode", "Large")
            }
        }
    }
}
