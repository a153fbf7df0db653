/*
 * Builds a 40×40 outline drawing as a Compose ImageVector on the first call, then returns that
 * same instance on every later call through the file-private cached field. The builder stacks six
 * stroked paths: a thin border circle, a small circle, a closed flat-bottomed shape, a short
 * connecting line, a long open outline, and a line across that outline. Every path has a fully
 * transparent fill and an opaque black stroke, so only the outlines are drawn. Apart from the
 * border circle, the paths share a 1.5 stroke with round caps and joins.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Holds the built icon and stays null until the first call; nothing shown resets it. Being private
 * at top level, it is scoped to this file, so the same-named fields in the other icon files do not
 * clash.
 */
private var cached: ImageVector? = null

/**
 * Abandoned vehicle service-request icon (40×40), built on first use and cached afterwards.
 */
public fun Nyc311.getAbandonedVehicleIcon(): ImageVector {
    // `let` is inline, so `return it` leaves getAbandonedVehicleIcon itself with the cached
    // instance and skips the builder.
    cached?.let { return it }
    // Default size equals the viewport, so at default size one viewport unit is one dp. At other
    // sizes, coordinates and stroke widths scale together.
    val icon = Builder(
        name = "SrAbandonedVehicle",
        defaultWidth = 40f.dp,
        defaultHeight = 40f.dp,
        viewportWidth = 40f,
        viewportHeight = 40f,
    ).apply {
        // A fill alpha of zero means nothing is painted inside; the 0.5-wide stroke draws the
        // border.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
        ) {
            // Draws a circle of radius 19.75 centred on (20, 20). It moves to the centre, steps
            // left by the radius to (0.25, 20), then draws two half-circle arcs across the
            // diameter and back. Two arcs are needed because an arc whose end equals its start
            // draws nothing. Half of the 0.5 stroke lies on each side, so the outer edge reaches
            // exactly 0 and 40, the viewport edges.
            moveTo(20f, 20f)
            moveToRelative(-19.75f, 0f)
            arcToRelative(19.75f, 19.75f, 0f, true, true, 39.5f, 0f)
            arcToRelative(19.75f, 19.75f, 0f, true, true, -39.5f, 0f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // Draws a closed circle of radius about 2.4 around (25.2319, 24.1889) from eight cubic
            // segments, each covering an eighth of the turn. Its leftmost x is 22.8321, its
            // rightmost x is 27.6317 and its bottom y is 26.5887.
            moveTo(22.8321f, 24.1889f)
            curveTo(22.8321f, 24.8254f, 23.0849f, 25.4358f, 23.5349f, 25.8858f)
            curveTo(23.985f, 26.3359f, 24.5954f, 26.5887f, 25.2319f, 26.5887f)
            curveTo(25.8684f, 26.5887f, 26.4788f, 26.3359f, 26.9288f, 25.8858f)
            curveTo(27.3789f, 25.4358f, 27.6317f, 24.8254f, 27.6317f, 24.1889f)
            curveTo(27.6317f, 23.5524f, 27.3789f, 22.942f, 26.9288f, 22.492f)
            curveTo(26.4788f, 22.0419f, 25.8684f, 21.7891f, 25.2319f, 21.7891f)
            curveTo(24.5954f, 21.7891f, 23.985f, 22.0419f, 23.5349f, 22.492f)
            curveTo(23.0849f, 22.942f, 22.8321f, 23.5524f, 22.8321f, 24.1889f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // Draws a closed shape whose flat bottom edge, the horizontalLineTo at y 26.5887, lies
            // on the same line as the bottom of the small circle. Both therefore rest on one
            // baseline. Its top is a rounded hump spanning x 11.6467 to 16.4187 and peaking near y
            // 21.79.
            moveTo(11.4174f, 24.4033f)
            curveTo(11.5464f, 24.275f, 11.6274f, 24.1063f, 11.6467f, 23.9255f)
            curveTo(11.7125f, 23.3387f, 11.9922f, 22.7967f, 12.4323f, 22.4031f)
            curveTo(12.8725f, 22.0095f, 13.4422f, 21.7919f, 14.0327f, 21.7919f)
            curveTo(14.6232f, 21.7919f, 15.1929f, 22.0095f, 15.6331f, 22.4031f)
            curveTo(16.0732f, 22.7967f, 16.3529f, 23.3387f, 16.4187f, 23.9255f)
            curveTo(16.438f, 24.1061f, 16.5186f, 24.2747f, 16.6469f, 24.4033f)
            lineTo(17.466f, 25.2224f)
            curveTo(17.5778f, 25.3339f, 17.6541f, 25.476f, 17.6853f, 25.6308f)
            curveTo(17.7165f, 25.7855f, 17.7012f, 25.9461f, 17.6413f, 26.0922f)
            curveTo(17.5815f, 26.2382f, 17.4797f, 26.3633f, 17.3489f, 26.4517f)
            curveTo(17.218f, 26.5401f, 17.064f, 26.5878f, 16.9061f, 26.5887f)
            horizontalLineTo(11.1646f)
            curveTo(11.0064f, 26.5885f, 10.8519f, 26.5414f, 10.7204f, 26.4535f)
            curveTo(10.5889f, 26.3655f, 10.4864f, 26.2406f, 10.4258f, 26.0944f)
            curveTo(10.3652f, 25.9483f, 10.3493f, 25.7875f, 10.38f, 25.6323f)
            curveTo(10.4107f, 25.4771f, 10.4866f, 25.3345f, 10.5983f, 25.2224f)
            lineTo(11.4174f, 24.4033f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // Starts at the small circle's leftmost point and runs left to near the right side of
            // the flat-bottomed shape. The line rises 0.7999 over 5.5996, a tilt of about 8
            // degrees.
            moveTo(22.8321f, 24.1889f)
            lineTo(17.2325f, 24.9888f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // Draws an open outline with no close(), running from just left of the flat-bottomed
            // shape to (27.3566, 23.0658), right of the small circle. Round caps finish both loose
            // ends. Its straight runs keep the same tilt as the connecting line; for example,
            // (22.6188, 17.2827) to (28.1288, 16.4828) rises 0.7999 over 5.51.
            moveTo(10.4148f, 25.5104f)
            lineTo(10.0735f, 25.5605f)
            curveTo(9.6543f, 25.6196f, 9.2287f, 25.5101f, 8.89f, 25.256f)
            curveTo(8.5514f, 25.0019f, 8.3272f, 24.6239f, 8.2667f, 24.2049f)
            lineTo(8.0331f, 22.6221f)
            curveTo(7.9728f, 22.206f, 7.995f, 21.7821f, 8.0986f, 21.3746f)
            curveTo(8.2022f, 20.9671f, 8.385f, 20.584f, 8.6367f, 20.2472f)
            curveTo(8.8884f, 19.9104f, 9.204f, 19.6265f, 9.5655f, 19.4118f)
            curveTo(9.927f, 19.197f, 10.3272f, 19.0556f, 10.7433f, 18.9957f)
            lineTo(12.1214f, 14.836f)
            curveTo(12.2159f, 14.5553f, 12.3866f, 14.3064f, 12.6142f, 14.1169f)
            curveTo(12.8419f, 13.9275f, 13.1177f, 13.8049f, 13.4109f, 13.763f)
            lineTo(18.5796f, 13.0164f)
            curveTo(18.8736f, 12.974f, 19.1736f, 13.0143f, 19.446f, 13.1328f)
            curveTo(19.7184f, 13.2513f, 19.9524f, 13.4433f, 20.1219f, 13.6872f)
            lineTo(22.6188f, 17.2827f)
            lineTo(28.1288f, 16.4828f)
            curveTo(28.5448f, 16.4224f, 28.9686f, 16.4446f, 29.376f, 16.5481f)
            curveTo(29.7835f, 16.6516f, 30.1665f, 16.8344f, 30.5033f, 17.086f)
            curveTo(30.8401f, 17.3375f, 31.124f, 17.653f, 31.3388f, 18.0144f)
            curveTo(31.5536f, 18.3757f, 31.6951f, 18.7759f, 31.7552f, 19.1919f)
            lineTo(31.9834f, 20.7758f)
            curveTo(32.0136f, 20.9838f, 32.0025f, 21.1957f, 31.9508f, 21.3994f)
            curveTo(31.899f, 21.6032f, 31.8076f, 21.7947f, 31.6818f, 21.9631f)
            curveTo(31.556f, 22.1315f, 31.3983f, 22.2734f, 31.2176f, 22.3808f)
            curveTo(31.0369f, 22.4882f, 30.8369f, 22.559f, 30.6288f, 22.589f)
            lineTo(27.3566f, 23.0658f)
        }
        // Joins two corners of the outline above, near (22.6188, 17.28) and (10.7434, 19.00),
        // which forms an edge across its interior.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            moveTo(22.6188f, 17.2838f)
            lineTo(10.7434f, 18.9978f)
        }
    }.build()
    // The icon is stored only after build() returns, so if building throws, the cache stays null
    // and the next call tries again.
    cached = icon
    return icon
}
