package app.textfield

import androidx.compose.ui.layout.Placeable

/**
 * Places the first child at the origin and the second at the given position.
 */
class PairPlacementBlock(
    private val first: Placeable,
    private val second: Placeable,
    private val secondX: Int,
    private val secondY: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.place(0, 0) //left
            second.place(secondX, secondY) //right
        }
    }

}
