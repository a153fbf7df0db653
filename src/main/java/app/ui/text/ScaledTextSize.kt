package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import ui.scaledSp

/** A text size of [size] sp that grows with the user's font scale only up to [fontScale] (as ui.scaledSp). */
@Composable
fun scaledTextSize(size: Int, fontScale: Float): TextUnit = scaledSp(size, fontScale)
