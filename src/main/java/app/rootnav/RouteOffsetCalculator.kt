/*
 * Converts the animated dp offset into whole pixels for Modifier.offset, reading the state on each
 * call so placement follows the animation. For example, density 2.5 and y 10.3 gives 25.75, which
 * rounds to 26.
 */
package app.rootnav

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class RouteOffsetCalculator(
    private val transitionState: State<Offset>
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        val xOffset = (density.density * transitionState.value.x).roundToInt()
        val yOffset = (density.density * transitionState.value.y).roundToInt()
        return IntOffset(
            x = xOffset,
            y = yOffset,
        )
    }
}
