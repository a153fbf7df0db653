/*
 * Pairs an icon vector with a resource id and an optional tint; toString prints all three inside
 * parentheses.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import java.io.Serializable

data class IconSpec(
    val icon: ImageVector,
    val resourceId: Int,
    val tint: Int?
) : Serializable {
    override fun toString(): String = "($icon, $resourceId, $tint)"
}
