/*
 * Defines the corner shapes: the Shapes that ColoredSurface passes to MaterialTheme, plus extra
 * RoundedCornerShape values.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes: Shapes =
    Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp),
    )

/**
 * Only the bottom corners are rounded, 14 dp each; both top corners stay square.
 */
val topRoundedCorners: RoundedCornerShape =
    RoundedCornerShape(
        topStart = 0f.dp,
        topEnd = 0f.dp,
        bottomStart = 14f.dp,
        bottomEnd = 14f.dp,
    )

/**
 * These getters ignore the Shapes receiver and build a new shape on every read.
 */
val Shapes.extraSmallCornerSize: RoundedCornerShape
    get() = RoundedCornerShape(10.dp)

val Shapes.smallCornerSize: RoundedCornerShape
    get() = RoundedCornerShape(14.dp)

val Shapes.largeCornerSize: RoundedCornerShape
    get() = RoundedCornerShape(28.dp)
