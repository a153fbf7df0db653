package analytics

/** Tags a screen view (Analytics.tagLocalyticsScreen). */
fun tagScreen(screen: String) = Analytics.tagLocalyticsScreen(screen)
