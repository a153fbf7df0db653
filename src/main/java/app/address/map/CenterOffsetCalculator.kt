package app.address.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

// Shifts the content up by half of its height, leaving at most 50dp of it in place
class CenterOffsetCalculator(
    private val locationState: Density,
    private val offsetState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val height = with(locationState) { coords.size.height.toDp() }
        // This works out to min(height/2, 25dp). For 30dp: 15 - max(-10, 0) = 15. For 200dp: 100 -
        // 75 = 25.
        val offset = height / 2 - max((height - 50.dp) / 2, 0.dp)
        // The value is negated so the content moves upward.
        offsetState.value = -offset
    }
}
