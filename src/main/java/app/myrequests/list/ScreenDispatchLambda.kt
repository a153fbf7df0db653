/*
 * Calls one of three composables on a stored owner, chosen by kind, with two untyped arguments and
 * a captured changed mask. Each branch casts owner, first and second to the types its target
 * expects, so a kind that does not match the owner's class fails with ClassCastException.
 */
package app.myrequests.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.FormEvents
import app.address.FormScreen
import forms.FormState
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidayMonth
import holidays.ui.HolidaysScreen
import holidays.ui.ToggleHolidayAction

class ScreenDispatchLambda(
    val owner: Any,
    val first: Any,
    val second: Any,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                val flow = second as X9.V_2
                (owner as RequestListScreen).ResetListSort(first as B.D_2, flow, composer, changedFlags)
            }

            1 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                val month = first as ParkingHolidayMonth
                val onToggle = second as ToggleHolidayAction
                (owner as HolidaysScreen).MonthSection(month, onToggle, composer, changedFlags)
            }

            else -> {
                // Any kind other than 0 or 1 lands here; FormContent takes the changed mask first,
                // before the composer, unlike the other two targets.
                val changedFlags = updateChangedFlags(changed or 1)
                val state = first as FormState
                val events = second as FormEvents
                (owner as FormScreen).FormContent(changedFlags, composer, state, events)
            }
        }
    }
}
