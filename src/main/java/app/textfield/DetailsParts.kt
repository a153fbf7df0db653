package app.textfield

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.divider

/** The heading of a card section: its lines (TitleText's rule, title and agency) one under another. */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier.fillMaxWidth(), content = content)
}

/**
 * A dashed line across the width: [dashCount] dashes of [dashWidth], spread evenly (a dash count
 * below 1 draws nothing).
 */
@Composable
fun DashedDivider(modifier: Modifier = Modifier, dashWidth: Dp, dashCount: Int) {
    val color = MaterialTheme.colors.divider
    Canvas(modifier = modifier.fillMaxWidth().height(1.dp)) {
        if (dashCount < 1) return@Canvas
        val dash = dashWidth.toPx()
        // The gaps share the width the dashes leave. At 300 px wide, 3 dashes of 30 px leave gaps
        // of 105 px, so the last dash ends at the right edge. A single dash has no gap and sits at
        // the start.
        val gap = if (dashCount > 1) (size.width - dash * dashCount) / (dashCount - 1) else 0f
        for (i in 0 until dashCount) {
            val start = i * (dash + gap)
            // The stroke is as thick as the 1 dp canvas and runs along its middle.
            drawLine(color, Offset(start, size.height / 2), Offset(start + dash, size.height / 2), strokeWidth = size.height)
        }
    }
}
