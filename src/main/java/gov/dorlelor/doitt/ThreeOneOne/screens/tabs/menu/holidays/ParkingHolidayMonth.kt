/*
 * Holds one month's label and its parking holidays, decoded through kotlinx.serialization.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays

import kotlinx.serialization.Serializable

@Serializable
data class ParkingHolidayMonth(
    val month: String,
    val events: List<ParkingHoliday>
)
