package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds the SnowSleet vector that IconResolver builds on its first lookup; null until then.
 */
object SnowSleetIcon {
    /**
     * Callers must handle null, since reads before the first lookup see it.
     */
    var snowSleet: ImageVector? = null
}
