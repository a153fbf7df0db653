/*
 * Measures two children, the first without any limits and the second within the incoming
 * constraints, and sizes itself to the full maximum width and the second child's height;
 * CenteredPlacementBlock then places both using a computed centre offset.
 */
package app.textfield

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object CenteredMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val centerCellPlaceable: Placeable = measurables[0].measure(Constraints())
        val primaryPlaceable: Placeable = measurables[1].measure(constraints)
        // Example: maxWidth 400 and an intrinsic width of 200 give x = 100.
        val xPosition = constraints.maxWidth / 2 - measurables[1].minIntrinsicWidth(primaryPlaceable.measuredHeight) / 2
        return layout(constraints.maxWidth, primaryPlaceable.measuredHeight) {
            CenteredPlacementBlock(xPosition, centerCellPlaceable, primaryPlaceable)(this)
        }
    }
}
