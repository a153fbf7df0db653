package app.textfield

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * Requires at least two children, because index 1 is read without a check; any further children
 * are ignored.
 */
object PairMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val left = measurables[0]
        val right = measurables[1]
        val firstPlaceable = left.measure(constraints)
        val secondPlaceable = right.measure(constraints)
        // The second child moves below the first when both don't fit side by side
        val offset = when {
            (left.minIntrinsicWidth(firstPlaceable.height) + right.minIntrinsicWidth(secondPlaceable.height)) > constraints.maxWidth -> firstPlaceable.height
            else -> 0
        }
        // The height covers the first child and the second child, whether side by side or wrapped
        // below the first.
        return layout(constraints.maxWidth, maxOf(firstPlaceable.measuredHeight, offset + secondPlaceable.measuredHeight)) {
            // The second child is right-aligned against maxWidth.
            PairPlacementBlock(firstPlaceable, secondPlaceable, constraints.maxWidth - secondPlaceable.width, offset)(this)
        }
    }
}
