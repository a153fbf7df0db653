/*
 * Closes the top banner: the stored preference stops it reshowing, the state value hides it now,
 * and a Closed event logs its sanitized type.
 */
package app.ui.today

import analytics.Analytics

class CloseReference(private val viewModel: TodayViewModel) : (String?) -> Unit {
    override fun invoke(type: String?) {
        viewModel.preferenceMgr.setReshowTopBanner(false)
        viewModel.preferenceState.value = false
        Analytics.tagLocalyticsEvent("${LogTags.TopBannerItem.INSTANCE} Closed",
            "Type", LogTags.TopBannerItem.sanitize(type))
    }
}
