package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Names the start screens (terms, data policy, menu, today) reach the theme by, beside those in
// ThemeNames.kt; like those, they read the shared tokens that ColoredSurface sets.

/** A screen title in the text token. */
val ColorScheme.titleColor: Color
    get() = textColor
