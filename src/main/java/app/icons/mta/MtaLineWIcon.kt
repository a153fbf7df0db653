package app.icons.mta

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons2.placeholderIcon

/**
 * Placeholder: no icon file in the tree draws "MTA.LineW", so this is a blank 24 dp vector under that
 * name (see app/icons2/PlaceholderIcons.kt).
 */
object MtaLineWIcon {
    /**
     * The cache is keyed by name, so each read returns the one vector built first.
     */
    val icon: ImageVector get() = placeholderIcon("MTA.LineW")
}
