package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Names the tab bar's parts reach the theme by, on the shared tokens.

/**
 * A tab's label (TabLabel). The bar shows the label of the selected tab only, so it takes the
 * selected tab's colour, the accent token, as the bar's selected icon does.
 */
fun tabLabelColor(schemeToken: ColorScheme): Color = accentColor
