/*
 * Builds a cached 24 by 24 vector from a single 1.75-wide black path. The path is split into
 * subpaths with moveTo rather than with separate path calls, so all the parts share one stroke
 * style. It draws a short top bar, a full-width rim, a tapering open body with rounded lower
 * corners, and two vertical lines inside the body.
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
 * Keeps the vector after the getter first builds it. The field is private to the file.
 */
private var icon: ImageVector? = null

/**
 * Builds the vector on the first read and stores it through also, and returns the stored instance
 * after that. The receiver is not used.
 */
val Nyc311.trash: ImageVector
    get() = icon ?: ImageVector.Builder(
        name = "Trash",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF000000)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.75f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Each moveTo starts a new subpath with no connecting stroke. In order, the subpaths
            // are: the top bar from x 8.68 to 15.32, the rim at y 5.37 from x 2.05 to 21.95, and
            // the body, whose sides narrow from x 19.74 and 4.26 at the rim down to curved corners
            // at the base, y 21.95. The last two are vertical lines at x 9.79 and 14.21, each
            // running from y 10.34 to 15.87.
            moveTo(8.6842f, 2.0526f)
            horizontalLineTo(15.3158f)
            moveTo(2.0526f, 5.3684f)
            horizontalLineTo(21.9474f)
            moveTo(19.7368f, 5.3684f)
            lineTo(18.9618f, 16.995f)
            curveTo(18.8454f, 18.7393f, 18.7873f, 19.6115f, 18.4105f, 20.2729f)
            curveTo(18.0788f, 20.8551f, 17.5785f, 21.3232f, 16.9756f, 21.6154f)
            curveTo(16.2906f, 21.9473f, 15.4164f, 21.9474f, 13.6682f, 21.9474f)
            horizontalLineTo(10.3318f)
            curveTo(8.5835f, 21.9474f, 7.7094f, 21.9473f, 7.0245f, 21.6154f)
            curveTo(6.4215f, 21.3232f, 5.9211f, 20.8551f, 5.5894f, 20.2729f)
            curveTo(5.2127f, 19.6115f, 5.1545f, 18.7393f, 5.0382f, 16.995f)
            lineTo(4.2631f, 5.3684f)
            moveTo(9.7894f, 10.3421f)
            verticalLineTo(15.8684f)
            moveTo(14.2105f, 10.3421f)
            verticalLineTo(15.8684f)
        }
    }.build().also { icon = it }
