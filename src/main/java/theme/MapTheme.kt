package theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text styles and colours of the address map screen (FormMapActivity). */
val Typography.addressTitle: TextStyle
    get() = subtitle1.copy(fontWeight = FontWeight.SemiBold, fontSize = 17.sp)

/**
 * body2 at 14 sp. The title above is subtitle1, made SemiBold at 17 sp.
 */
val Typography.addressSubtitle: TextStyle
    get() = body2.copy(fontSize = 14.sp)

/**
 * The theme's surface, the same colour as the round buttons' background.
 */
val Colors.searchBarBackground: Color
    get() = surface

/** Colours of the round map buttons: primary icon on the surface colour. */
@Composable
fun floatingButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = MaterialTheme.colors.surface,
    contentColor = MaterialTheme.colors.primary
)
