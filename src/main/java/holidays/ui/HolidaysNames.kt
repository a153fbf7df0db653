/*
 * Maps the names the holidays screen calls onto the models and the scaffold: a month's holidays
 * are its events.
 */
package holidays.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui2.ScaffoldScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHoliday
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidayMonth

// The names the holidays screen reads.

/** A month's holidays: its events. */
val ParkingHolidayMonth.holidays: List<ParkingHoliday>
    get() = events

/**
 * Passes title as header and icon as mainIcon, with no onBack argument, unlike the menu screen's
 * overload.
 */
@Composable
internal fun ScaffoldScreen.WithIconScreenScaffold(
    title: String,
    icon: ImageVector,
    content: @Composable ColumnScope.() -> Unit,
) = WithIconScreenScaffold(header = title, mainIcon = icon, content = content)
