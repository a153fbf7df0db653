package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// The request list's action colour (sort button) and the empty-list panel shape, on Material 3's roles.
val ColorScheme.actionColor: Color get() = primary
/**
 * The medium shape of whichever Shapes it is read from, so the panel follows the theme.
 */
val Shapes.panelShape: Shape get() = medium
