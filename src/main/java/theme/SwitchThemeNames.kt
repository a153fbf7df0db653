/*
 * Maps the toggle fields' switch colours onto Material 3 colour roles.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// The switch colours of the toggle fields, on Material 3's colour roles.
val ColorScheme.switchCheckedColor: Color get() = primary
val ColorScheme.switchUncheckedColor: Color get() = outline
val ColorScheme.switchUncheckedTrackColor: Color get() = surfaceVariant
/**
 * The disabled parts are onSurface at 0.38 alpha for content and 0.12 for the track.
 */
val ColorScheme.switchDisabledUncheckedColor: Color get() = onSurface.copy(alpha = 0.38f)
val ColorScheme.switchDisabledCheckedThumbColor: Color get() = surface
val ColorScheme.switchDisabledCheckedTrackColor: Color get() = onSurface.copy(alpha = 0.12f)
val ColorScheme.switchDisabledCheckedIconColor: Color get() = onSurface.copy(alpha = 0.38f)
