package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every constructor field is serialized, so a payload missing any of them fails to decode; the
 * expanded state always starts collapsed.
 */
@Serializable
data class ParkingHoliday(
    val title: String,
    val description: String,
    val date: String,
    val day: Int,
    val analytics: String
) {
    // UI state, transient so it is left out of serialization; not a constructor field, so out of equality
    @Transient
    val expanded = mutableStateOf(false)
}
