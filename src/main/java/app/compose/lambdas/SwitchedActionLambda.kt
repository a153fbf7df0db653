/*
 * Redraws one of three screens chosen by kind: the garage form's main content (0), the parking
 * holidays list (1), or, for any other kind, the form map. owner, value and callback are cast to
 * the types that kind needs, and a mismatch throws ClassCastException. Every branch builds its
 * flags from changedFlags with the lowest bit set.
 */
package app.compose.lambdas

import V.l_2
import V.r0_2
import V.x_2
import app.address.FormViewModel
import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidays
import holidays.ui.HolidaysScreen
import holidays.ui.ToggleHolidayAction

class SwitchedActionLambda(
    private val owner: Any,
    private val value: Any?,
    private val callback: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<l_2, Int, Unit> {

    /**
     * The map constructor fixes kind at 2 and swaps its arguments, storing state as value and
     * sheetState as callback, to match the casts in the else branch.
     */
    constructor(
        activity: FormMapActivity,
        sheetState: BottomSheetScreenState,
        state: r0_2<*>,
        changedFlags: Int
    ) : this(activity, state, sheetState, changedFlags, 2)

    override fun invoke(composer: l_2, changed: Int) {
        when (kind) {
            0 -> {
                val flags = x_2.a(changedFlags or 1)
                (owner as GarageFormScreen).showMainContent(
                    flags, composer, value as FormViewModel, callback as BottomSheetScreenState
                )
            }
            1 -> {
                val flags = x_2.a(changedFlags or 1)
                (owner as HolidaysScreen).renderHolidays(
                    value as ParkingHolidays, callback as ToggleHolidayAction, composer, flags
                )
            }
            else -> {
                val flags = x_2.a(changedFlags or 1)
                // renderMap is reached through the FormMapActivity type, with the activity passed
                // in as its first argument.
                FormMapActivity.renderMap(
                    owner as FormMapActivity,
                    callback as BottomSheetScreenState,
                    value as r0_2<*>,
                    composer,
                    flags
                )
            }
        }
    }
}
