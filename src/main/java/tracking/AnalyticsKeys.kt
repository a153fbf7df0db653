package tracking

/** Analytics names of the subway station picker (MtaStationActivity). */
object AnalyticsKeys {
    /**
     * Changing this text changes the screen name that analytics records.
     */
    const val screenName = "Subway Station"
}
