package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.Serializable

/**
 * Every constructor field is serialized, so a payload missing any of them fails to decode; the
 * delegated expanded state always starts collapsed.
 */
@Serializable
data class ParkingHoliday(
    val title: String,
    val description: String,
    val date: String,
    val day: Int,
    val analytics: String
) {
    // UI state, delegated so it is left out of serialization and equality
    val expanded by mutableStateOf(false)
}
