/*
 * Draws a ring-shaped gauge as two circular indicators of the same size and end padding: a full
 * circle in the track color, then an accent arc filled to the fraction held in progressState. The
 * size is 31.sp converted to dp in the current density, so the ring scales with the font scale
 * setting.
 */
package app.ui.today

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import app.theme.trackColor

class AnimatedBannerContent(
    val progressState: State<Float>
) {
    @Composable
    operator fun invoke() {
        // Bar height taken from 31.sp in the current density
        val height = with(LocalDensity.current) { 31.sp.toDp() }
        val track = trackColor
        val modifier = Modifier
        // The header's box aligns this content center-end; the end padding keeps it off the edge.
        val endPadding = 18f
        // Drawn first at full progress so the whole track ring sits beneath the accent arc.
        CircularProgressIndicator(
            progress = 1.0f,
            color = track,
            modifier = modifier.padding(end = endPadding.dp).size(
                height
            )
        )
        // Reading progressState.value here recomposes on each change; e.g. 0.25 fills a quarter of
        // the ring.
        CircularProgressIndicator(
            progress = progressState.value,
            color = accentColor,
            modifier = modifier.padding(end = endPadding.dp).size(
                height
            )
        )
    }
}
