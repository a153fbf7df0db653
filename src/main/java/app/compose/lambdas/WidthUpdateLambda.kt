/*
 * Grows a stored Dp size to cover the space between an element's bottom edge and a pixel limit,
 * whenever the element's layout coordinates arrive. The size only ever increases.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class WidthUpdateLambda(
    private val density: Density,
    private val offset: Float,
    private val width: MutableState<Dp>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        // The height is added to the vertical offset of the top-left corner in the window.
        val bottom = coords.localToWindow(Offset.Zero).y + coords.size.height
        // remaining is in pixels and turns negative when the element's bottom lies past offset.
        val remaining = offset - bottom
        val converted = with(density) { remaining.toDp() }.value
        // The larger value is kept: with offset 1000, a top at 600 and a height of 200, remaining
        // is 200 px, which is 100 dp at density 2. A stored 80 becomes 100, while a stored 120
        // stays 120.
        val newWidth = if (converted.compareTo(width.value.value) < 0) width.value.value else converted
        // The state is written on every call, even when the value is unchanged.
        width.value = Dp(newWidth)
    }
}
