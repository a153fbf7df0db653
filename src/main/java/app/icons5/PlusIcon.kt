package app.icons5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The add button's plus: Material's Add icon, outlined or filled. */
object PlusIcon {
    /**
     * Both variants are named Add; only the outlined flag picks the set.
     */
    fun getIcon(outlined: Boolean): ImageVector = if (outlined) Icons.Outlined.Add else Icons.Filled.Add
}
