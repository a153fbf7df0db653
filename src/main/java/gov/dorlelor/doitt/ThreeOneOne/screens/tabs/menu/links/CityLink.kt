package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.IconResolver
import kotlinx.serialization.Serializable

/**
 * One city link: its title and description, the page it opens, the name it is tagged under and
 * the key of its icon (unknown keys draw the blank icon).
 */
@Serializable
data class CityLink(
    val title: String,
    val description: String,
    val url: String,
    val analyticsName: String,
    val iconName: String? = null,
) {
    /**
     * It has no backing field, so it is resolved on each read and is not serialized.
     */
    val icon: ImageVector
        get() = IconResolver.resolveIcon(iconName)
}
