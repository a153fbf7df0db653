package app.field

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * One chip of a chip-option field: FieldOptionButton draws it in [color] (stronger while
 * [isSelected]), FormImageHeader labels it with [icon] (tinted [iconColor]) and [label] inside
 * [padding]; [value] is what the form stores when the chip is chosen.
 */
data class FieldChipModel(
    val value: String,
    val label: String,
    val icon: ImageVector?,
    val iconColor: Color,
    val color: Color,
    val padding: Dp,
    val isSelected: Boolean = false,
)
