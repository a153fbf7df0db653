package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow the screens' headers start with (mirrored in right-to-left layouts). */
object BackIcons {
    /**
     * The auto-mirrored arrow flips by itself, so no layout-direction check is needed here.
     */
    fun arrowBack(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
