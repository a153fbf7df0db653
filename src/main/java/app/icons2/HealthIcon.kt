/*
 * Builds a 28 by 28 outline icon on the first call and returns the same cached instance
 * afterwards, using a file-private nullable field, a null check, one ImageVector.Builder run and
 * an assignment. Both paths use a zero-alpha fill and a 2-unit black stroke with round caps and
 * joins: a circle, and inside it a plus shape with rounded corners, both centred on (14, 14).
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Holds the built image; it is null until the getter below first runs.
 */
private var healthIcon: ImageVector? = null
fun Nyc311.getHealthIcon(): ImageVector {
    // Once the image is built it is returned early, so the builder runs only when the field is
    // null.
    if (healthIcon != null) return healthIcon!!

    // The 28.dp default size matches the 28-unit viewport, giving one unit per dp.
    healthIcon = ImageVector.Builder(
        name = "Health",
        defaultWidth = 28.dp,
        defaultHeight = 28.dp,
        viewportWidth = 28f,
        viewportHeight = 28f
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Circle of radius 11.6667 around (14, 14), drawn as four cubic quarters. Each
            // quarter's control points sit 6.4434 from its end points, which is 0.5523 of the
            // radius, the usual factor for fitting a quarter circle with one cubic.
            moveTo(14f, 25.6667f)
            curveTo(20.4434f, 25.6667f, 25.6667f, 20.4434f, 25.6667f, 14f)
            curveTo(25.6667f, 7.5567f, 20.4434f, 2.3334f, 14f, 2.3334f)
            curveTo(7.5567f, 2.3334f, 2.3334f, 7.5567f, 2.3334f, 14f)
            curveTo(2.3334f, 20.4434f, 7.5567f, 25.6667f, 14f, 25.6667f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Plus outline as one closed path: 12 straight edges and 12 corners, with three short
            // cubics per corner. The arms are 4.2777 wide (11.8612 to 16.1389) and span 7.5834 to
            // 20.4167, so their midpoints land on 14 on both axes.
            moveTo(16.1389f, 8.5167f)
            curveTo(16.1389f, 8.19f, 16.1389f, 8.0267f, 16.0754f, 7.9019f)
            curveTo(16.0194f, 7.7921f, 15.9302f, 7.7029f, 15.8204f, 7.6469f)
            curveTo(15.6956f, 7.5834f, 15.5323f, 7.5834f, 15.2056f, 7.5834f)
            horizontalLineTo(12.7945f)
            curveTo(12.4678f, 7.5834f, 12.3044f, 7.5834f, 12.1797f, 7.6469f)
            curveTo(12.0699f, 7.7029f, 11.9807f, 7.7921f, 11.9247f, 7.9019f)
            curveTo(11.8612f, 8.0267f, 11.8612f, 8.19f, 11.8612f, 8.5167f)
            verticalLineTo(10.9278f)
            // Concave corner where the top arm meets the left arm: the cubics leave the edge
            // 0.9334 above the point (11.8612, 11.8612) and rejoin 0.9334 to its left, rounding it
            // the same way as the outer corners.
            curveTo(11.8612f, 11.2545f, 11.8612f, 11.4179f, 11.7976f, 11.5426f)
            curveTo(11.7416f, 11.6524f, 11.6524f, 11.7416f, 11.5426f, 11.7976f)
            curveTo(11.4179f, 11.8612f, 11.2545f, 11.8612f, 10.9278f, 11.8612f)
            horizontalLineTo(8.5167f)
            curveTo(8.19f, 11.8612f, 8.0267f, 11.8612f, 7.9019f, 11.9247f)
            curveTo(7.7921f, 11.9807f, 7.7029f, 12.0699f, 7.6469f, 12.1797f)
            curveTo(7.5834f, 12.3044f, 7.5834f, 12.4678f, 7.5834f, 12.7945f)
            verticalLineTo(15.2056f)
            curveTo(7.5834f, 15.5323f, 7.5834f, 15.6956f, 7.6469f, 15.8204f)
            curveTo(7.7029f, 15.9302f, 7.7921f, 16.0194f, 7.9019f, 16.0754f)
            curveTo(8.0267f, 16.1389f, 8.19f, 16.1389f, 8.5167f, 16.1389f)
            horizontalLineTo(10.9278f)
            curveTo(11.2545f, 16.1389f, 11.4179f, 16.1389f, 11.5426f, 16.2025f)
            curveTo(11.6524f, 16.2584f, 11.7416f, 16.3477f, 11.7976f, 16.4574f)
            curveTo(11.8612f, 16.5822f, 11.8612f, 16.7456f, 11.8612f, 17.0723f)
            verticalLineTo(19.4834f)
            curveTo(11.8612f, 19.8101f, 11.8612f, 19.9734f, 11.9247f, 20.0982f)
            curveTo(11.9807f, 20.208f, 12.0699f, 20.2972f, 12.1797f, 20.3531f)
            curveTo(12.3044f, 20.4167f, 12.4678f, 20.4167f, 12.7945f, 20.4167f)
            horizontalLineTo(15.2056f)
            curveTo(15.5323f, 20.4167f, 15.6956f, 20.4167f, 15.8204f, 20.3531f)
            curveTo(15.9302f, 20.2972f, 16.0194f, 20.208f, 16.0754f, 20.0982f)
            curveTo(16.1389f, 19.9734f, 16.1389f, 19.8101f, 16.1389f, 19.4834f)
            verticalLineTo(17.0723f)
            curveTo(16.1389f, 16.7456f, 16.1389f, 16.5822f, 16.2025f, 16.4574f)
            curveTo(16.2584f, 16.3477f, 16.3477f, 16.2584f, 16.4574f, 16.2025f)
            curveTo(16.5822f, 16.1389f, 16.7456f, 16.1389f, 17.0723f, 16.1389f)
            horizontalLineTo(19.4834f)
            curveTo(19.8101f, 16.1389f, 19.9734f, 16.1389f, 20.0982f, 16.0754f)
            curveTo(20.208f, 16.0194f, 20.2972f, 15.9302f, 20.3531f, 15.8204f)
            curveTo(20.4167f, 15.6956f, 20.4167f, 15.5323f, 20.4167f, 15.2056f)
            verticalLineTo(12.7945f)
            curveTo(20.4167f, 12.4678f, 20.4167f, 12.3044f, 20.3531f, 12.1797f)
            curveTo(20.2972f, 12.0699f, 20.208f, 11.9807f, 20.0982f, 11.9247f)
            curveTo(19.9734f, 11.8612f, 19.8101f, 11.8612f, 19.4834f, 11.8612f)
            horizontalLineTo(17.0723f)
            curveTo(16.7456f, 11.8612f, 16.5822f, 11.8612f, 16.4574f, 11.7976f)
            curveTo(16.3477f, 11.7416f, 16.2584f, 11.6524f, 16.2025f, 11.5426f)
            curveTo(16.1389f, 11.4179f, 16.1389f, 11.2545f, 16.1389f, 10.9278f)
            verticalLineTo(8.5167f)
            close()
        }
    }.build()

    // Assigned just above, so it is non-null; callers receive the cached instance.
    return healthIcon!!
}
