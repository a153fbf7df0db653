package app.ui.today

import app.analytics.Analytics

import android.content.Context

import app.icons.IntentLauncher

class TypeClickReference(private val viewModel: TodayViewModel) : (Context, String, String?) -> Unit {
    override fun invoke(context: Context, url: String, type: String?) {
        // The url opens first; the event is logged after, whatever the type.
        IntentLauncher.openUrl(0, context, url)
        Analytics.logEvent("${LogTags.Banner.toString()} Tapped",
            "Type", LogTags.Banner.typeLabel(type))
    }
}
