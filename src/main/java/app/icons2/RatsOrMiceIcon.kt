/*
 * Builds a 40 by 40 dp outline icon and exposes it as the ratsOrMice property on Nyc311. On the
 * first read the getter builds the paths, stores the result in the file-private cachedIcon and
 * returns it. Every later read returns that same ImageVector. The icon has a thin 0.5-unit ring
 * and then seven 1.5-unit black strokes over transparent fills. Most of those strokes are open
 * curves and lines whose endpoints meet one another's coordinates. The last two strokes together
 * form a small dot.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * File-private cache, null until the first read of ratsOrMice.
 */
private var cachedIcon: ImageVector? = null

val Nyc311.ratsOrMice: ImageVector get() {
    if (cachedIcon != null) {
        return cachedIcon!!
    }
    // The Float.dp sizes equal the Int 40.dp used by the other icons. The ring below moves from
    // (20, 20) by -19.75 to (0.25, 20). Two large-arc sweeps of radius 19.75 then each travel 39.5
    // units, closing a full circle. With a 0.5 stroke, its outer edge touches exactly 0 and 40.
    cachedIcon = ImageVector.Builder(
            name = "SrRatsOrMice",
            defaultWidth = 40f.dp,
            defaultHeight = 40f.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
            ).apply {
            // "path" = full circle
            addPath(
            pathData = listOf(
            PathNode.MoveTo(20f, 20f),
            PathNode.RelativeMoveTo(-19.75f, 0f),
            PathNode.RelativeArcTo(19.75f, 19.75f, 0f, true, true, 39.5f, 0f),
            PathNode.RelativeArcTo(19.75f, 19.75f, 0f, true, true, -39.5f, 0f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f,
            )

            // This open curve starts at (21.5432, 18.1482) and bends to (18.5802, 21.8519). Four
            // cubics then trace an arc of radius about 5.185 around (18.5802, 16.6667), for
            // example 21.8519 − 16.6667 = 5.1852. A last curve stops at (21.6222, 12.3012) without
            // closing.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(21.5432f, 18.1482f),

            PathNode.CurveTo(
            x1 = 22.2839f, y1 = 18.8889f,
            x2 = 21.5432f, y2 = 21.8519f,
            x3 = 18.5802f, y3 = 21.8519f
            ),

            PathNode.CurveTo(
            x1 = 17.205f, y1 = 21.8519f,
            x2 = 15.8861f, y2 = 21.3056f,
            x3 = 14.9137f, y3 = 20.3331f
            ),
            PathNode.CurveTo(
            x1 = 13.9413f, y1 = 19.3607f,
            x2 = 13.395f, y2 = 18.0419f,
            x3 = 13.395f, y3 = 16.6667f
            ),
            PathNode.CurveTo(
            x1 = 13.395f, y1 = 15.2915f,
            x2 = 13.9413f, y2 = 13.9726f,
            x3 = 14.9137f, y3 = 13.0002f
            ),
            PathNode.CurveTo(
            x1 = 15.8861f, y1 = 12.0278f,
            x2 = 17.205f, y2 = 11.4815f,
            x3 = 18.5802f, y3 = 11.4815f
            ),
            PathNode.CurveTo(
            x1 = 20.5555f, y1 = 11.4815f,
            x2 = 21.3457f, y2 = 12.0247f,
            x3 = 21.6222f, y3 = 12.3012f
            )
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // This stroke starts at (22.2839, 14.9383) and follows an arc of radius about 2.963
            // around (24.5062, 12.963), across the top at y 10, to (27.4691, 12.963). A straight
            // line goes out to (31.1728, 14.4444), and curves return left to (21.7901, 18.8099),
            // near the start of the previous path.
            addPath(
            pathData = PathBuilder().apply {
            moveTo(22.2839f, 14.9383f)
            curveTo(21.8031f, 14.3930f, 21.5395f, 13.6900f, 21.5432f, 12.9630f)
            curveTo(21.5432f, 12.5739f, 21.6198f, 12.1886f, 21.7688f, 11.8291f)
            curveTo(21.9176f, 11.4696f, 22.1359f, 11.1430f, 22.4111f, 10.8678f)
            curveTo(22.6862f, 10.5927f, 23.0128f, 10.3744f, 23.3723f, 10.2255f)
            curveTo(23.7318f, 10.0766f, 24.1171f, 10.0000f, 24.5062f, 10.0000f)
            curveTo(24.8953f, 10.0000f, 25.2806f, 10.0766f, 25.6401f, 10.2255f)
            curveTo(25.9995f, 10.3744f, 26.3262f, 10.5927f, 26.6013f, 10.8678f)
            curveTo(26.8764f, 11.1430f, 27.0947f, 11.4696f, 27.2437f, 11.8291f)
            curveTo(27.3925f, 12.1886f, 27.4691f, 12.5739f, 27.4691f, 12.9630f)

            lineTo(31.1728f, 14.4444f)

            curveTo(31.0633f, 15.1784f, 30.8097f, 15.8835f, 30.4266f, 16.5192f)
            curveTo(30.0436f, 17.1548f, 29.5386f, 17.7084f, 28.9407f, 18.1481f)
            curveTo(28.5358f, 18.4148f, 26.5901f, 19.6099f, 21.7901f, 18.8099f)
            }.nodes,
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // A short open polyline: a slanted line down to (25.9876, 21.8517), then a horizontal
            // line right to x 26.7284.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(25.0592f, 19.0764f),
            PathNode.LineTo(25.9876f, 21.8517f),
            PathNode.HorizontalTo(26.7284f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // A horizontal line at y 21.8518 from x 23.0247 left to 18.5802, which is where the
            // first curve of the 1.5-unit path above ended.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(23.0247f, 21.8518f),
            PathNode.HorizontalTo(18.5802f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // This stroke draws the left half of a circle of radius 4.4444 around (13.4444,
            // 21.8519), from y 17.4074 down to 26.2963. It then runs right to x 23.8148.
            addPath(
            pathData = PathBuilder().apply {
            moveTo(13.4444f, 17.4074f)
            curveTo(12.8608f, 17.4074f, 12.2829f, 17.5224f, 11.7436f, 17.7458f)
            curveTo(11.2044f, 17.9691f, 10.7145f, 18.2965f, 10.3017f, 18.7092f)
            curveTo(9.8890f, 19.1219f, 9.5617f, 19.6119f, 9.3383f, 20.1511f)
            curveTo(9.1150f, 20.6903f, 9.0000f, 21.2683f, 9.0000f, 21.8519f)
            curveTo(9.0000f, 22.4355f, 9.1150f, 23.0135f, 9.3383f, 23.5527f)
            curveTo(9.5617f, 24.0919f, 9.8890f, 24.5819f, 10.3017f, 24.9946f)
            curveTo(10.7145f, 25.4072f, 11.2044f, 25.7347f, 11.7436f, 25.9581f)
            curveTo(12.2829f, 26.1814f, 12.8608f, 26.2963f, 13.4444f, 26.2963f)

            horizontalLineTo(23.8148f)

            // Both control points sit at x 26.7778, so this single cubic bulges right and lands
            // directly below at y 30. The line then returns left to x 19.3703.
            curveTo(26.7778f, 26.2963f, 26.7778f, 30.0000f, 23.8148f, 30.0000f)
            horizontalLineTo(19.3703f)
            }.nodes,
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // This path and the next one share their start (26.358, 15.926) and their end (26.358,
            // 15.1852). This half bulges left to x 25.9876 and the next bulges right to x 26.7284,
            // so together they close a dot about 0.74 across. Both use Butt caps and Miter joins
            // rather than the Round style of the other strokes.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(26.3580f, 15.9260f),
            PathNode.CurveTo(x1 = 26.1535f, y1 = 15.9260f, 25.9876f, 15.7601f, x3 = 25.9876f, y3 = 15.5556f),
            PathNode.CurveTo(x1 = 25.9876f, y1 = 15.3510f, 26.1535f, 15.1852f, x3 = 26.3580f, y3 = 15.1852f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            )
            // This is the right-hand half of the dot, built from the same points with the x
            // offsets mirrored.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(26.3580f, 15.9260f),
            PathNode.CurveTo(x1 = 26.5626f, y1 = 15.9260f, 26.7284f, 15.7601f, x3 = 26.7284f, y3 = 15.5556f),
            PathNode.CurveTo(x1 = 26.7284f, y1 = 15.3510f, 26.5626f, 15.1852f, x3 = 26.3580f, y3 = 15.1852f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            )
            }.build()
    // This is non-null because the builder result was just assigned on the first read.
    return cachedIcon!!
}
