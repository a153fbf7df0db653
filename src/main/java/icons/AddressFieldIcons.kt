package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The chevron at the end of a tappable address row, as the station address field draws it. */
val trailingIcon: ImageVector get() = Icons.Filled.KeyboardArrowRight
