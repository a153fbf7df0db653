package ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color

/** The brush an activity hands to the screens under it (MyRequestsActivity: the gradient). */
val LocalBrush = staticCompositionLocalOf<Brush> { SolidColor(Color.Transparent) }
