/*
 * Describes a two-choice form field. Each side pairs display text, an optional icon and the value
 * that goes with it, and onTap receives a string when a side is tapped.
 */
package app.field

import androidx.compose.ui.graphics.vector.ImageVector

data class FieldDualOptionModel(
    var value: String? = null,

    val label: String? =null,

    val hint: String? = null,

    val textLeft: String,
    val valueLeft: String,

    val textRight: String,
    val valueRight: String,

    var error: String? = null,
    var isVisible: Boolean = true,
    val isRequired: Boolean = true,
    val isEnabled: Boolean = true,

    val iconLeft: ImageVector?,
    val iconRight: ImageVector?,

    val onTap: (String) -> Unit,

    val onInfoClick: (() -> Unit)? = null
)
