/*
 * Calls a single SortMenuItem on a RequestListScreen from a captured selection, label resource id,
 * SortSelectAction and changed mask, ignoring the flags passed to invoke.
 */
package app.myrequests.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen.SortSelectAction

class SortOptionContent(
    val screen: RequestListScreen,
    val selected: Int,
    val labelRes: Int,
    val onSelect: SortSelectAction,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is ORed in before updateChangedFlags adjusts the mask.
        val changedFlags = updateChangedFlags(changed or 1)
        with(screen) {
            SortMenuItem(selected, labelRes, onSelect, composer, changedFlags)
        }
    }
}
