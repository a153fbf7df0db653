/*
 * Layout modifier that gives its child a minimum width and height. During measurement, the size
 * applies only where the parent set no minimum, and it is capped by the parent's maximum. The
 * intrinsic queries report the larger of the child's answer and the size. Dp.Unspecified turns a
 * dimension off, and the default of 0 dp leaves the child unchanged.
 */
package app.ui3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class IntrinsicSizeModifier : Modifier.Node(), LayoutModifierNode {

	var width: Dp = Dp(0f)

	var height: Dp = Dp(0f)

	override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
		// Where the parent leaves a minimum at zero, raise it to the specified size (within the maximum),
		// then lay out at the child's size with the child at the origin.
		val minConstraintWidth = if (width != Dp.Unspecified && constraints.minWidth == 0) {
			// For example, 48 dp at density 2 gives 96 px; with a maximum of 80, the minimum
			// becomes 80, and the floor of 0 keeps a negative size from producing an invalid
			// constraint.
			width.roundToPx().coerceAtMost(constraints.maxWidth).coerceAtLeast(0)
		}
		else {
			constraints.minWidth
		}
		val minConstraintHeight = if (height != Dp.Unspecified && constraints.minHeight == 0) {
			height.roundToPx().coerceAtMost(constraints.maxHeight).coerceAtLeast(0)
		}
		else {
			constraints.minHeight
		}
		// Maximums pass through unchanged, so the child may still grow beyond the raised minimum.
		val placeable = measurable.measure(
			Constraints(
				minConstraintWidth,
				constraints.maxWidth,
				minConstraintHeight,
				constraints.maxHeight
			)
		)
		return layout(
			width = placeable.width,
			height = placeable.height,
			alignmentLines = emptyMap(),
			placementBlock = PlaceLambda(placeable)
		)
	}

	/**
	 * Unlike measure, the intrinsic results are not capped by any maximum and ignore the parent's
	 * minimum; for example, a child answering 30 px with a height of 40 dp at density 1 gives 40.
	 */
	override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
		val intrinsicHeight = measurable.minIntrinsicHeight(width)
		val constraintHeight = if (height != Dp.Unspecified) height.roundToPx() else 0
		return if (intrinsicHeight < constraintHeight) {
			constraintHeight
		}
		else {
			intrinsicHeight
		}
	}

	override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
		val intrinsicWidth = measurable.minIntrinsicWidth(height)
		val constraintWidth = if (width != Dp.Unspecified) width.roundToPx() else 0
		return if (intrinsicWidth < constraintWidth) {
			constraintWidth
		}
		else {
			intrinsicWidth
		}
	}

	override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
		val intrinsicHeight = measurable.maxIntrinsicHeight(width)
		val constraintHeight = if (height != Dp.Unspecified) height.roundToPx() else 0
		return if (intrinsicHeight < constraintHeight) {
			constraintHeight
		}
		else {
			intrinsicHeight
		}
	}

	override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
		val intrinsicWidth = measurable.maxIntrinsicWidth(height)
		val constraintWidth = if (width != Dp.Unspecified) width.roundToPx() else 0
		return if (intrinsicWidth < constraintWidth) {
			constraintWidth
		}
		else {
			intrinsicWidth
		}
	}
}
