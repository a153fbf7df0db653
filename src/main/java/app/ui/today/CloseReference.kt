package app.ui.today

import app.analytics.Analytics

class CloseReference(private val viewModel: TodayViewModel) : (String?) -> Unit {
    override fun invoke(type: String?) {
        // Writes to preferences for later sessions and to the state so the banner hides now.
        viewModel.preferenceManager.setBannerVisible(false)
        viewModel.preferenceState.value = false
        Analytics.logEvent("${LogTags.Banner.toString()} Closed",
            "Type", LogTags.Banner.typeLabel(type))
    }
}
