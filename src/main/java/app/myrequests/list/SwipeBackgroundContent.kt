/*
 * Draws what appears behind a request row while it is swiped: a box tinted with the theme
 * background and a trash icon at its end edge. Nothing is drawn until the dismiss state has a
 * direction. The box and the icon share one alpha derived from the swipe's target and progress, so
 * they fade together.
 */
package app.myrequests.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.complaint.ComplaintStub
import app.icons2.trash
import app.theme.swipeIcon
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import kotlin.math.min

@OptIn(ExperimentalMaterialApi::class)
class SwipeBackgroundContent(
    val pagerState: DismissState,
    val item: ComplaintStub
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // dismissDirection is null while the row is at rest, so an unswiped row leaves the
        // background empty.
        if (pagerState.dismissDirection != null) {
            // Fades in with twice the swipe fraction while the target is still Default,
            // fully shown once the item is headed for DismissedToStart
            val alpha = when (pagerState.targetValue) {
                DismissValue.Default -> {
                    val fraction = pagerState.progress.fraction
                    // Example: a fraction of 0.3 gives alpha 0.6, any fraction from 0.5 up clamps
                    // to 1, and a fraction of exactly 1 gives 0, which hides the background.
                    if (fraction >= 1f) 0f else min(fraction * 2f, 1f)
                }
                DismissValue.DismissedToStart -> 1f
                else -> 0f
            }
            val iconPadding = 30.dp
            Box(
                modifier = Modifier
                    .padding(start = iconPadding, bottom = 11.dp)
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background.copy(alpha = alpha), RectangleShape)
            ) {
                // The complaint title serves as the icon's accessibility description, and the icon
                // sits 30 dp in from the box's end edge.
                Icon(
                    imageVector = Nyc311.trash,
                    contentDescription = item.title,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = iconPadding)
                        .size(28.dp),
                    tint = MaterialTheme.colors.swipeIcon.copy(alpha = alpha)
                )
            }
        }
    }
}
