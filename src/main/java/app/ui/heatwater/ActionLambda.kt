/*
 * Runs one of four single-argument callbacks, chosen by kind, casting the stored target and the
 * argument to the types that branch expects. Kinds 0 to 2 act for their side effects and return
 * Unit. Any other kind returns a value looked up from the argument. A target or argument of the
 * wrong type for the kind fails at the cast with an exception.
 */
package app.ui.heatwater

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity
import kotlin.jvm.internal.Lambda

/** Single-argument callback; [kind] selects the behaviour. */
class ActionLambda(
    val target: Any,
    val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as FocusManager).moveFocus(FocusDirection.Down)
                return Unit
            }
            1 -> {
                val drawScope = p1 as DrawScope
                val color = (target as V.r1_2).value as Color
                val wPx: Float = drawScope.I0(M.H3_2.a)
                val stemW: Float = drawScope.I0(M.H3_2.b)
                // Half the stroke width is used as the inset, so the round cap at x = cx reaches
                // back to x = 0; a stroke width of 4 puts the ends at 2 and wPx - 2.
                val cx: Float = stemW / 2
                val topY: Float = n0.c_2.e(drawScope.b1())
                // Line inset by half the stroke width at both ends.
                drawScope.drawLine(color, Offset(cx, topY), Offset(wPx - cx, topY), stemW, StrokeCap.Round)
                return Unit
            }
            2 -> {
                (target as MenuActivity).onBack.invoke()
                return Unit
            }
            else -> {
                val descriptor = p1 as Q8.b_2
                // Indexes what descriptor.g() returns with the target's index and returns that
                // element's type; an index out of range throws.
                return (descriptor.g()[(target as Q8.b0_2).index] as Q8.b0_2).type
            }
        }
    }
}
