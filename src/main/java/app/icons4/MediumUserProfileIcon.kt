package app.icons4

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons2.placeholderIcon

/**
 * Placeholder: no icon file in the tree draws "Medium.UserProfile", so this is a blank 24 dp vector under that
 * name (see app/icons2/PlaceholderIcons.kt).
 */
object MediumUserProfileIcon {
    /**
     * The name is the cache key; repeated reads share one vector.
     */
    val icon: ImageVector get() = placeholderIcon("Medium.UserProfile")
}
