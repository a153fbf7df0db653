package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import ui.scaledSp

/** [fontSize] sp, following the user's font scale only up to [densityMultiplier]; see [scaledSp]. */
@Composable
fun scaledFontSize(fontSize: Int, densityMultiplier: Float): TextUnit = scaledSp(fontSize, densityMultiplier)
