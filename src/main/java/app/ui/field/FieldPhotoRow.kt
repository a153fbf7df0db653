package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The end spacing of a text field card (renderFieldWithOptions) when its caller gives none. */
val DefaultScale: Dp = 16.dp

/** The height of [lines] of text at [size] sp, in dp at the current font scale. */
@Composable
fun textLineHeight(size: Int, lines: Float): Dp = with(LocalDensity.current) { (size * lines).sp.toDp() }
