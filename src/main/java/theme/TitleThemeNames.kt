package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// The colour of a section title that is not highlighted (titleSection), on Material 3's disabled
// content convention.
val ColorScheme.disabledTextColor: Color get() = onSurface.copy(alpha = 0.38f)
