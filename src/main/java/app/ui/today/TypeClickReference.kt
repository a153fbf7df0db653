/*
 * Opens the banner url, then logs a top banner Tapped event. The event carries the type passed
 * through LogTags.TopBannerItem.sanitize, which may receive null.
 */
package app.ui.today

import analytics.Analytics

import android.content.Context

import app.icons.openUrl

class TypeClickReference(private val viewModel: TodayViewModel) : (Context, String, String?) -> Unit {
    override fun invoke(context: Context, url: String, type: String?) {
        openUrl(0, context, url)
        Analytics.tagLocalyticsEvent("${LogTags.TopBannerItem.INSTANCE} Tapped",
            "Type", LogTags.TopBannerItem.sanitize(type))
    }
}
