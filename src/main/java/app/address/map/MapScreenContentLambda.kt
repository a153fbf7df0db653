package app.address.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

class MapScreenContentLambda(
    private val activity: FormMapActivity,
    private val sheetHeight: Float,
    private val bottomSheet: BottomSheetScreenState,
    private val sheetOpen: MutableState<Boolean>,
    private val changed: Int,
) {
    /**
     * The bit 0b0001 is forced on in the changed flags, and the incoming changedFlags are ignored
     * in favour of the captured value.
     */
    @Composable
    operator fun invoke(composer: Composer, changedFlags: Int) = activity.renderMapState(sheetHeight, bottomSheet, sheetOpen, composer,
        updateChangedFlags(changed or 0b0001))
}
