/*
 * Builds a 40 by 40 dp outline icon and exposes it as the parkingCircle property on Nyc311. On the
 * first read the getter builds two black stroked paths over a transparent fill and stores them in
 * the file-private cachedIcon. Every later read returns that same ImageVector. The first path is a
 * thin ring of radius 19.5 around (20, 20), and the second is a 1.75-unit path made of several
 * disconnected subpaths inside it. Both paths sit in one group whose transform is the identity, so
 * the group does not move or clip anything.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * File-private cache, null until the first read of parkingCircle.
 */
private var cachedIcon: ImageVector? = null

val Nyc311.parkingCircle: ImageVector get() {
    if (cachedIcon != null) {
        return cachedIcon!!
    }
    cachedIcon = ImageVector.Builder(
            name = "ParkingCircle",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
            ).apply {
            // Zero rotation, unit scale, zero translation and an empty clip list mean that nesting
            // the paths here leaves their coordinates unchanged.
            group(
            name = "", rotate = 0f,
            pivotX = 0f, pivotY = 0f, scaleX = 1f, scaleY = 1f, translationX = 0f, translationY = 0f, clipPathData = emptyList(),
            ) {
            // The circle is drawn as four cubic quarter-arcs around (20, 20) with radius 19.5. The
            // control offset is 10.7696, which is 0.5523 × 19.5, the usual cubic approximation of
            // a quarter circle. The middle pair of each CurveTo is passed positionally as x2, y2.
            // With a 0.5 stroke, the outer edge reaches 39.75, which stays inside the viewport.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(20f, 39.5f),
            PathNode.CurveTo(x1 = 30.7696f, y1 = 39.5f, 39.5f, 30.7696f, x3 = 39.5f, y3 = 20f),
            PathNode.CurveTo(x1 = 39.5f, y1 = 9.2304f, 30.7696f, 0.5f, x3 = 20f, y3 = 0.5f),
            PathNode.CurveTo(x1 = 9.2304f, y1 = 0.5f, 0.5f, 9.2304f, x3 = 0.5f, y3 = 20f),
            PathNode.CurveTo(x1 = 0.5f, y1 = 30.7696f, 9.2304f, 39.5f, x3 = 20f, y3 = 39.5f),
            PathNode.Close,

            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f
            )

            // Each moveTo in this builder starts a new, disconnected subpath, and all of them
            // share the stroke style below. The first subpath is a short horizontal line at y
            // 20.4375.
            addPath(
            pathData = PathBuilder().apply {
            moveTo(14.5424f, 20.4375f)
            horizontalLineTo(17.0847f)

            // This open stroke goes from (12, 16.6875) to (13.6949, 17.625), up a slanted side to
            // y 12, along the top to x 23.6047, then mirrors down to (28.9492, 16.6875). The
            // points are symmetric about x 20.4746; for example, 12 + 28.9492 = 40.9492 and half
            // of that is 20.4746.
            moveTo(12f, 16.6875f)
            lineTo(13.6949f, 17.625f)
            lineTo(14.7717f, 14.0513f)
            curveTo(14.9940f, 13.3137f, 15.1051f, 12.9449f, 15.3113f, 12.6722f)
            curveTo(15.4933f, 12.4314f, 15.7270f, 12.2450f, 15.9911f, 12.1301f)
            curveTo(16.2901f, 12.0000f, 16.6416f, 12.0000f, 17.3444f, 12.0000f)

            horizontalLineTo(23.6047f)

            curveTo(24.3076f, 12.0000f, 24.6590f, 12.0000f, 24.9580f, 12.1301f)
            curveTo(25.2221f, 12.2450f, 25.4559f, 12.4314f, 25.6379f, 12.6722f)
            curveTo(25.8440f, 12.9449f, 25.9552f, 13.3137f, 26.1774f, 14.0513f)
            lineTo(27.2542f, 17.6250f)
            lineTo(28.9492f, 16.6875f)

            // This is the second short horizontal line, at the same y as the first and mirrored
            // about x 20.4746.
            moveTo(23.8644f, 20.4375f)
            horizontalLineTo(26.4068f)

            // The closed body runs right along y 17.625 and rounds down to y 27 on both sides.
            // Between x 16.2373 and 24.7119 its bottom edge rises to y 24.6562.
            moveTo(16.0678f, 17.6250f)
            horizontalLineTo(24.8814f)

            curveTo(26.3052f, 17.6250f, 27.0171f, 17.6250f, 27.5610f, 17.9315f)
            curveTo(28.0394f, 18.2012f, 28.4283f, 18.6314f, 28.6721f, 19.1607f)
            curveTo(28.9492f, 19.7623f, 28.9492f, 20.5499f, 28.9492f, 22.1250f)
            verticalLineTo(24.6562f)
            curveTo(28.9492f, 25.0919f, 28.9492f, 25.3097f, 28.9166f, 25.4908f)
            curveTo(28.7828f, 26.2346f, 28.2573f, 26.8160f, 27.5849f, 26.9640f)
            curveTo(27.4212f, 27.0000f, 27.2243f, 27.0000f, 26.8305f, 27.0000f)
            horizontalLineTo(26.4068f)
            curveTo(25.4707f, 27.0000f, 24.7119f, 26.1605f, 24.7119f, 25.1250f)
            curveTo(24.7119f, 24.8661f, 24.5222f, 24.6562f, 24.2881f, 24.6562f)
            horizontalLineTo(16.6610f)
            curveTo(16.4270f, 24.6562f, 16.2373f, 24.8661f, 16.2373f, 25.1250f)
            curveTo(16.2373f, 26.1605f, 15.4784f, 27.0000f, 14.5424f, 27.0000f)
            horizontalLineTo(14.1186f)
            curveTo(13.7249f, 27.0000f, 13.5280f, 27.0000f, 13.3643f, 26.9640f)
            curveTo(12.6919f, 26.8160f, 12.1663f, 26.2346f, 12.0326f, 25.4908f)
            curveTo(12.0000f, 25.3097f, 12.0000f, 25.0919f, 12.0000f, 24.6562f)
            verticalLineTo(22.1250f)
            curveTo(12.0000f, 20.5499f, 12.0000f, 19.7623f, 12.2771f, 19.1607f)
            curveTo(12.5208f, 18.6314f, 12.9098f, 18.2012f, 13.3882f, 17.9315f)
            curveTo(13.9320f, 17.6250f, 14.6439f, 17.6250f, 16.0678f, 17.6250f)
            // The last curve already ends at the start point, (16.0678, 17.625), so close() only
            // joins the ends with the round join.
            close()
            }.nodes,
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.75f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            }
            }.build()
    // This is non-null because the builder result was just assigned on the first read.
    return cachedIcon!!
}
