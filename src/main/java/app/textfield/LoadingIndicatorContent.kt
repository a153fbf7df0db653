/*
 * Centres one of two indicators in a full-size box: an indeterminate circular spinner while state
 * is true, otherwise PullRefreshContainer driven by progress. Both are sized in dp from width and
 * height.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

@Composable
fun LoadingIndicatorContent(
    width: Float,
    height: Float,
    color: Color,
    progress: ProgressState,
    state: Boolean,
    radius: Float,
    thickness: Float,
    gap: Float
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Example: width 10 and height 2.5 give size 25, so the pull indicator is 25 dp square and
        // the spinner is 37.5 dp with a 2.5 dp stroke.
        val size = ((width + height) * 2.0f)
        if (state) {
            CircularProgressIndicator(
                modifier = Modifier.size (
                    (size * 1.5f).dp
                ),
                color = color,
                strokeWidth = height.dp,
                backgroundColor = Color.Transparent,
                strokeCap = StrokeCap.Butt
            )
        } else {
            // The arguments are remapped here: height becomes amplitude, gap becomes offsetX and
            // width becomes offsetY.
            PullRefreshContainer(
                progress = progress,
                color = color,
                amplitude = height,
                offsetX = gap,
                offsetY = width,
                radius = radius,
                thickness = thickness,
                modifier = Modifier.size(size.dp)
            )
        }
    }
}
