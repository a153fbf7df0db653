/*
 * Stores a RequestListScreen, two X9.V_2 values, a SortSelectAction and a MenuTapAction. On invoke
 * it calls the screen's SortHeader with them and the Composer, passing a mask derived from the
 * captured changed value.
 */
package app.myrequests.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen.MenuTapAction
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen.SortSelectAction

class SortHeaderContent(
    val screen: RequestListScreen,
    val first: X9.V_2,
    val second: X9.V_2,
    val onSelect: SortSelectAction,
    val onItemSelect: MenuTapAction,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The flags argument is not used; bit 0 of the captured mask is forced on.
        val changedFlags = updateChangedFlags(changed or 1)
        with(screen) {
            SortHeader(first, second, onSelect, onItemSelect, composer, changedFlags)
        }
    }
}
