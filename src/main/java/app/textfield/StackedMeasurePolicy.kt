/*
 * Stacks children vertically so that each overlaps the one above by spacing. It records each child
 * with its y offset in a stack, which StackedPlacementBlock then drains.
 */
package app.textfield

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import java.util.Stack

class StackedMeasurePolicy(val spacing: Float, val reversed: Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val spacingInt = spacing.dp.toPx().toInt()
        var offset = 0
        val stack = Stack<Pair<Placeable, Int>>()
        // Each child overlaps the previous one by the spacing
        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints)
            stack.push(Pair(placeable, offset))
            offset += placeable.height - spacingInt
        }
        // Adds back the last subtraction: two 40 px children with spacing 8 give offsets 0 and 32
        // and height 72; with no children the height is just the spacing.
        return layout(constraints.maxWidth, offset + spacingInt) {
            StackedPlacementBlock(reversed, stack)(this)
        }
    }
}
