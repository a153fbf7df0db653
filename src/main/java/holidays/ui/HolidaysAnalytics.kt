package holidays.ui

/** Analytics names of the parking-holidays screen. */
object HolidaysAnalytics {
    const val Category = "Parking Holidays"

    object Toggle {
        /**
         * Built from the parent's name: "Parking Holidays: Holiday".
         */
        const val Category = "${HolidaysAnalytics.Category}: Holiday"
    }
}
