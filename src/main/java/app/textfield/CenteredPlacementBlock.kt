/*
 * Places the second child at the origin, and places the first child there too only when the offset
 * x is larger than the first child's width.
 */
package app.textfield

import androidx.compose.ui.layout.Placeable

class CenteredPlacementBlock(private val x:Int,private val first: Placeable,private val second: Placeable): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (x > first.measuredWidth) {
                first.place(0, 0)
            }
            second.place(0, 0)
        }
    }
}
