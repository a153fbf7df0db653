package ui

import androidx.compose.ui.graphics.Color

/** Colour defaults the palette falls back on. */
object ColorDefaults {
    /** No colour of its own: whoever draws with it uses its own default. */
    val defaultColor: Color = Color.Unspecified
}
