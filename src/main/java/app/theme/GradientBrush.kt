package app.theme

import androidx.compose.ui.graphics.Brush

/** The app's gradient (gradientColors) from top to bottom. */
fun gradientBrush(): Brush = Brush.verticalGradient(gradientColors)
