/*
 * Draws the pull-to-refresh indicator: a surface that the pull state moves and optionally scales,
 * with a background that fades in as the pull progresses. While pulling, it shows an arrow-tipped
 * arc; while refreshing, it crossfades to the sweeping spinner. The arc reads state.progress
 * through a ProgressState handed to PullRefreshContainer. drawArrowHead builds a triangle path at
 * the right edge of the circle and rotates it to the arc's end angle.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.textfield

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pullrefresh.PullRefreshState
import app.pullrefresh.pullRefreshIndicatorTransform
import kotlin.math.max
import kotlin.math.min

@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    containerSize: Dp = 20.dp,
    strokeWidth: Dp,
    shape: Shape = CircleShape,
    minAlpha: Float,
    scale: Boolean,
    elevation: Dp = 0.dp,
    crossfadeDuration: Int = 100,
    maxProgressArc: Float = 0.8f,
    arcSize: Dp = 17.5.dp,
    arrowWidth: Dp = 10.dp,
    arrowHeight: Dp = 5.dp
) {
    // 刷新中或下拉超過一半時才顯示陰影
    val showArrow = remember(refreshing, state) {
        // derivedStateOf makes readers update only when the Boolean flips, not on every progress
        // change. It is rebuilt when refreshing or state changes.
        derivedStateOf { refreshing || state.progress > 0.5f }
    }

    // Alpha is progress clamped to at most 1 and at least minAlpha: with minAlpha 0.3, progress
    // 0.1 gives 0.3, progress 0.6 gives 0.6, and an overshoot of 1.4 gives 1.
    Surface(
        modifier = modifier
            .size(containerSize)
            .pullRefreshIndicatorTransform(state, scale),
        shape = shape,
        color = backgroundColor.copy(alpha = max(min(state.progress, 1f), minAlpha)),
        elevation = if (showArrow.value) elevation else 0.dp
    ) {
        // The lambda's refreshing shadows the parameter, so each child keeps the value it was
        // created for while it fades out.
        Crossfade(
            targetState = refreshing,
            animationSpec = tween(durationMillis = crossfadeDuration),
            label = "AppPullRefreshIndicator.Crossfade"
        ) { refreshing ->
            if (refreshing) {
                CircularSweepProgress(
                    size = arcSize,
                    color = contentColor,
                    strokeWidth = strokeWidth
                )
            } else {
                CircularArrowIndicator(
                    state,
                    contentColor,
                    arcSize,
                    strokeWidth,
                    maxProgressArc,
                    arrowWidth,
                    arrowHeight,
                    Modifier
                )
            }
        }
    }
}

@Composable
fun CircularArrowIndicator(
    state: PullRefreshState,
    color: Color,
    arcSize: Dp,
    strokeWidth: Dp,
    maxProgressArc: Float,
    arrowWidth: Dp,
    arrowHeight: Dp,
    modifier: Modifier
) {
    // The arc is read from the pull's progress, which is 1 at the refresh threshold.
    val progress = remember(state) { ProgressState(mutableFloatStateOf(1f)) { state.progress } }
    // Dp values are passed as raw numbers, not pixels. radius subtracts the stroke so the stroke
    // stays inside arcSize: 17.5 and 2.5 give 7.5.
    PullRefreshContainer(
        progress = progress,
        color = color,
        amplitude = maxProgressArc,
        offsetX = arrowWidth.value,
        offsetY = arrowHeight.value,
        radius = (arcSize - strokeWidth).value / 2f,
        thickness = strokeWidth.value,
        modifier = modifier
    )
}

// 在弧線末端畫出箭頭，並依弧線的結束角度旋轉
fun DrawScope.drawArrowHead(
    arrow: Path,
    bounds: Rect,
    color: Color,
    strokeWidth: Dp,
    values: ArrowParams
) {
    val arrowWidth = values.arrowWidth.toPx()
    val arrowHeight = values.arrowHeight.toPx()
    // reset lets a caller reuse one Path across frames without old segments piling up.
    arrow.reset()
    arrow.moveTo(0f, 0f)
    // Both triangle sides scale by values.scale, so a scale of 0 collapses the arrow to a point.
    val scaledWidth = arrowWidth * values.scale
    arrow.lineTo(scaledWidth, 0f)
    // This gives a flat top edge scaledWidth long, with the tip below its midpoint (positive y
    // points down).
    arrow.lineTo(scaledWidth / 2, arrowHeight * values.scale)
    val radius = min(bounds.width, bounds.height) / 2f
    // Centres the triangle on the rightmost point of the inscribed circle, which is the 0°
    // position. For example, 40×40 bounds at the origin with scaledWidth 10 give x = 20 + 20 − 5 =
    // 35.
    val x = bounds.center.x + radius - scaledWidth / 2f
    val y = bounds.center.y
    // The extra half stroke puts the triangle's base half a stroke width below the circle's
    // horizontal centre line.
    arrow.translate(Offset(x, strokeWidth.toPx() / 2f + y))
    arrow.close()
    // rotate pivots on the draw scope's centre, so the triangle travels along the circle to
    // endAngle only when bounds is centred in that scope.
    rotate(degrees = values.endAngle) {
        drawPath(path = arrow, color = color, alpha = values.alpha)
    }
}
