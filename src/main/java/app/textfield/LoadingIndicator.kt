package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinner [size] dp across with a [strokeWidth] dp stroke: the app's [CircularSweepProgress]. */
@Composable
fun LoadingIndicator(size: Int, strokeWidth: Int, color: Color, modifier: Modifier = Modifier) {
    // The whole numbers are taken as dp, and the modifier is passed on unchanged.
    CircularSweepProgress(modifier = modifier, size = size.dp, color = color, strokeWidth = strokeWidth.dp)
}
