package app.address

import app.textfield.BottomSheetScreenState
import kotlin.jvm.internal.Lambda

/** Stores the window y position of the laid out node as the sheet's minimum height. */
class SheetPointerPositionListener(
    val sheetState: BottomSheetScreenState
) : Lambda<Unit>(1), Function1<E0.u_2, Unit> {

    /**
     * Converts the local origin to window coordinates and keeps only its y value, which becomes
     * the sheet's minimum height on every layout pass.
     */
    override fun invoke(cords: E0.u_2) {
        val positionY = n0.c_2.e(cords.t(0L))
        sheetState.sheetMinHeight = positionY
    }
}
