/*
 * Checks a placed item against the sheet's visible bounds once and, if the item sticks out,
 * launches TimePickerScrollEffect on scope.
 */
package app.ui.field

import app.textfield.BottomSheetScreenState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// On the first placement, scrolls the sheet so the item lies inside its visible bounds.
internal class ScrollToFirstVisible(private val consumed: Ref.BooleanRef, private val scrollState: BottomSheetScreenState, private val itemOffset: Float, private val scope: CoroutineScope) : Function1<E0.u_2, Unit> {
    override fun invoke(coordinates: E0.u_2) {
        if (consumed.element) {
            consumed.element = false
            val top = scrollState.visibleTop
            val bottom = scrollState.visibleBottom
            val itemTop = n0.c_2.e(coordinates.g0(0L))
            val itemBottom = (coordinates.a() and 0xffffffffL).toInt() + itemTop
            // Example: with bounds 100 to 800 and an item from 700 to 900, the scroll amount is
            // 700 − 100 − itemOffset.
            if (itemTop < top || itemBottom > bottom) {
                scope.launch(block = TimePickerScrollEffect(scrollState, itemTop - top - itemOffset))
            }
        }
    }
}
