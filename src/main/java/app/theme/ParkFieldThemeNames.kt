package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Names the park address row (AddressFieldsKt2) reaches the theme by. Like the other material3
// names, the colours read the shared tokens that ColoredSurface sets.

/** The band behind the field's title and address row takes the background token. */
val ColorScheme.headerBackground: Color
    get() = app.theme.backgroundColor

/** The chevron at the end of the address row takes the icon token. */
val ColorScheme.trailingIconColor: Color
    get() = app.theme.iconColor

/** The second address line is the smaller body text under the first. */
@Composable
fun Typography3.addressLineStyle(): TextStyle = typography.bodySmallStyle()
