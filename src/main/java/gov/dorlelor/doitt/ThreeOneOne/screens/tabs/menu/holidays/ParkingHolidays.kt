/*
 * Root serializable calendar: language and version strings, plus the months of holidays.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays

import kotlinx.serialization.Serializable

@Serializable
data class ParkingHolidays(
    val language: String, val version: String, val calendar: List<ParkingHolidayMonth>
)
