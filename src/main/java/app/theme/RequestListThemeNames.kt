package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Names the request list's rows reach the material theme by, on the shared tokens.

/** The trash icon behind a request row swiped off the list. */
val Colors.swipeIcon: Color
    get() = errorColor
