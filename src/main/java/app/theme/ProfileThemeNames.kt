package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Names the profile screen reaches the theme by.

/** The form's message under its card, in the palette's error colour. */
val Typography.messageStyle: TextStyle
    /**
     * copy replaces only the colour, so the size and weight stay those of bodySmall. The error
     * colour is read each time the getter runs, so it follows the current MaterialTheme.
     */
    @Composable get() = typography.bodySmallStyle().copy(color = MaterialTheme.colors.error)

/** The corner radius of the 48 dp clear button: a circle. */
val cornerRadius: Dp = 24.dp

/**
 * With cornerRadius, a 48 dp square gets 24 dp on every corner, which makes a circle.
 */
fun roundedShape(radius: Dp): Shape = RoundedCornerShape(radius)
