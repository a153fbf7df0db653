/*
 * Builds a 24×24 outline drawing on the first call and returns the same cached ImageVector
 * afterwards, using a file-private field. Eight stroked paths share a transparent fill, a black
 * stroke of width 2, and round caps and joins. They form an arch, a closed head shape hanging from
 * the arch's left end, and six short dashes below the head. The head, the dashes and the arch's
 * starting end are all laid out symmetrically about x = 9.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Holds the built icon and stays null until first use. It is private to this file, so it is
 * separate from the other icons' fields.
 */
private var cached: ImageVector? = null

/**
 * Sprinkler outline icon (24×24), built on first use and cached afterwards.
 */
public fun Nyc311.getSprinklerIcon(): ImageVector {
    // The inline `let` makes `return it` leave getSprinklerIcon immediately when a built icon
    // exists.
    cached?.let { return it }
    val icon = Builder(
        name = "Sprinkler",
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ) {
            moveTo(9f, 8f)
            verticalLineTo(8f)
            // Draws two quarter circles of radius 5 centred on (14, 8), going from (9, 8) up to
            // (14, 3) and down to (19, 8). Each control point sits 2.761 from its end, which is 5
            // × 0.5523, the usual cubic approximation of a quarter circle. A straight drop to y 21
            // follows.
            curveTo(9f, 5.239f, 11.239f, 3f, 14f, 3f)
            verticalLineTo(3f)
            curveTo(16.761f, 3f, 19f, 5.239f, 19f, 8f)
            verticalLineTo(21f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Draws a closed head with a flat base at y 12.748 from x 11.4161 to 6.5841 and a
            // narrow top at y 8 from 8.7801 to 9.2201. The top meets the arch's start at (9, 8).
            // Both edges have midpoints at x 9.0, centring the head on x = 9.
            moveTo(11.4161f, 12.748f)
            horizontalLineTo(6.5841f)
            curveTo(5.5041f, 12.748f, 4.7411f, 11.69f, 5.0831f, 10.665f)
            verticalLineTo(10.665f)
            curveTo(5.6131f, 9.073f, 7.1021f, 8f, 8.7801f, 8f)
            horizontalLineTo(9.2201f)
            curveTo(10.8971f, 8f, 12.3871f, 9.073f, 12.9171f, 10.665f)
            verticalLineTo(10.665f)
            curveTo(13.2591f, 11.69f, 12.4961f, 12.748f, 11.4161f, 12.748f)
            verticalLineTo(12.748f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ) {
            // This unit-long dash, with round caps of radius 1, paints from y 19 to 22, staying
            // inside the 24-unit viewport.
            moveTo(9f, 20f)
            verticalLineTo(21f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ) {
            // Together with the dash below it, this forms a vertical column on x = 9 under the
            // head's base.
            moveTo(9f, 17f)
            verticalLineTo(16f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ) {
            // Each slanted dash has a mirror partner at the same y: x 15 pairs with 3 and 12.24
            // with 5.76, each 6 or 3.24 from x = 9.
            moveTo(15f, 19.65f)
            lineTo(14.45f, 18.82f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ) {
            moveTo(12.24f, 15.5f)
            lineTo(12.79f, 16.33f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ) {
            // Mirrors the dash from (12.24, 15.5) to (12.79, 16.33) across x = 9.
            moveTo(5.76f, 15.5f)
            lineTo(5.21f, 16.33f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ) {
            // Mirrors the dash from (15, 19.65) to (14.45, 18.82). With half the stroke, its left
            // cap reaches x 2.
            moveTo(3.55f, 18.82f)
            lineTo(3f, 19.65f)
        }
    }.build()
    // The icon is stored only after build() returns, so a failure during building leaves the cache
    // null for the next call.
    cached = icon
    return icon
}
