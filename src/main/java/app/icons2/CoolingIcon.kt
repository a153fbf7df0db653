/*
 * Builds a 24×24 outline drawing once and hands back the cached instance afterwards, using a
 * file-private field. Six stroked paths share a transparent fill, a black stroke of width 2, and
 * round caps and joins. Two concentric circles centred on (12, 12) have radii 10 and 2.5. Four
 * open curved blades start and end on the inner circle and are copies of one another turned by
 * quarter turns about the centre.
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
 * Holds the built icon and stays null until the first call. As a private top-level field, it
 * belongs to this file only.
 */
private var cached: ImageVector? = null

/**
 * Cooling (fan) outline icon (24×24), built on first use and cached afterwards.
 */
public fun Nyc311.getCoolingIcon(): ImageVector {
    // The inline `let` lets `return it` exit getCoolingIcon immediately with the stored instance.
    cached?.let { return it }
    // Default size matches the viewport, so one viewport unit is one dp at default size.
    val icon = Builder(
        name = "Cooling",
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
        ) {
            // Draws a circle of radius 10 from a centre of (12, 12): it steps left to (2, 12),
            // then draws two half arcs over and back. A single arc ending where it began would
            // draw nothing. The width-2 stroke puts the outer edge at 1 and 23, leaving one unit
            // of margin inside the 24-unit viewport.
            moveTo(12f, 12f)
            moveToRelative(-10f, 0f)
            arcToRelative(10f, 10f, 0f, true, true, 20f, 0f)
            arcToRelative(10f, 10f, 0f, true, true, -20f, 0f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // Draws a hub circle of radius 2.5, spanning x 9.5 to 14.5, using the same two-arc
            // method.
            moveTo(12f, 12f)
            moveToRelative(-2.5f, 0f)
            arcToRelative(2.5f, 2.5f, 0f, true, true, 5f, 0f)
            arcToRelative(2.5f, 2.5f, 0f, true, true, -5f, 0f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // Starts the first blade at (11.1164, 9.6686), which is about 2.49 from the centre,
            // and ends it at (10.3547, 10.1311), also about 2.49 away. Both ends therefore sit on
            // the hub circle's line.
            moveTo(11.1164f, 9.6686f)
            curveTo(11.2554f, 8.6621f, 11.7811f, 7.7493f, 12.5819f, 7.124f)
            curveTo(12.8365f, 6.925f, 12.9832f, 6.6185f, 12.9785f, 6.2954f)
            curveTo(12.9738f, 5.9724f, 12.8182f, 5.6702f, 12.5579f, 5.4788f)
            curveTo(11.8979f, 5.0143f, 11.0616f, 4.8776f, 10.288f, 5.1076f)
            curveTo(9.431f, 5.3584f, 8.7653f, 6.0356f, 8.5291f, 6.8967f)
            curveTo(8.3401f, 7.5677f, 8.4265f, 8.2865f, 8.7692f, 8.8936f)
            curveTo(9.1119f, 9.5008f, 9.6826f, 9.9462f, 10.3547f, 10.1311f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // This blade is the first one turned half a turn about (12, 12): each point (x, y)
            // maps to (24 − x, 24 − y). For example, 11.1164 becomes 12.8836, matching the start
            // here to within 0.0001.
            moveTo(12.8835f, 14.3314f)
            curveTo(12.7446f, 15.3379f, 12.2189f, 16.2507f, 11.418f, 16.8761f)
            curveTo(11.1635f, 17.075f, 11.0168f, 17.3816f, 11.0215f, 17.7046f)
            curveTo(11.0262f, 18.0276f, 11.1818f, 18.3298f, 11.442f, 18.5212f)
            curveTo(12.102f, 18.9857f, 12.9383f, 19.1225f, 13.7119f, 18.8925f)
            curveTo(14.5689f, 18.6416f, 15.2346f, 17.9645f, 15.4709f, 17.1033f)
            curveTo(15.6599f, 16.4323f, 15.5735f, 15.7135f, 15.2309f, 15.1064f)
            curveTo(14.8882f, 14.4992f, 14.3175f, 14.0538f, 13.6453f, 13.8689f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // This blade is the first one turned a quarter turn: (x, y) maps to (y, 24 − x), so
            // the start (11.1164, 9.6686) becomes (9.6686, 12.8836).
            moveTo(9.6687f, 12.8836f)
            curveTo(8.6621f, 12.7446f, 7.7493f, 12.2189f, 7.124f, 11.418f)
            curveTo(6.9251f, 11.1635f, 6.6185f, 11.0168f, 6.2955f, 11.0215f)
            curveTo(5.9724f, 11.0262f, 5.6703f, 11.1818f, 5.4788f, 11.442f)
            curveTo(5.0143f, 12.102f, 4.8776f, 12.9384f, 5.1076f, 13.712f)
            curveTo(5.3585f, 14.5689f, 6.0356f, 15.2346f, 6.8967f, 15.4709f)
            curveTo(7.5678f, 15.6599f, 8.2865f, 15.5735f, 8.8937f, 15.2308f)
            curveTo(9.5008f, 14.8881f, 9.9462f, 14.3174f, 10.1312f, 13.6452f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ) {
            // This blade is the first one turned the other quarter turn: (x, y) maps to (24 − y,
            // x), so the start becomes (14.3314, 11.1164).
            moveTo(14.3313f, 11.1164f)
            curveTo(15.3379f, 11.2554f, 16.2507f, 11.7811f, 16.876f, 12.582f)
            curveTo(17.075f, 12.8365f, 17.3816f, 12.9833f, 17.7046f, 12.9785f)
            curveTo(18.0276f, 12.9738f, 18.3298f, 12.8182f, 18.5212f, 12.558f)
            curveTo(18.9857f, 11.898f, 19.1225f, 11.0617f, 18.8925f, 10.2881f)
            curveTo(18.6416f, 9.4311f, 17.9645f, 8.7654f, 17.1033f, 8.5292f)
            curveTo(16.4323f, 8.3401f, 15.7135f, 8.4265f, 15.1064f, 8.7692f)
            curveTo(14.4992f, 9.1119f, 14.0538f, 9.6826f, 13.8689f, 10.3548f)
        }
    }.build()
    // The icon is stored only once build() has succeeded, so a failed build leaves the cache null
    // for a retry.
    cached = icon
    return icon
}
