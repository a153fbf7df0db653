package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.theme.scaledFontSize

/** [fontSize] sp, following the user's font scale only up to [maxScale]: the theme's [scaledFontSize]. */
@Composable
fun cappedFontSize(fontSize: Int, maxScale: Float): TextUnit = scaledFontSize(fontSize, maxScale)
