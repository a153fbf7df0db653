/*
 * Builds a 24 by 24 vector drawn only with 1.5-wide dark grey strokes and caches it in a
 * file-private field, so only the first read of the property pays for construction. The getter
 * feeds a list of open paths into an ImageVector.Builder, and each path carries the same stroke
 * style. Together the paths form a wavy line along the bottom, two tall uprights with a hanging
 * arc between them, a horizontal deck with three vertical ties up to the arc, short deck stubs
 * past each upright and an outer curve on each side.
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
 * Holds the built vector after the first read. It is private to this file, so each icon file keeps
 * its own cache under the same name without clashing.
 */
private var icon: ImageVector? = null

/**
 * Returns the cached vector when there is one. Otherwise it builds a new one and stores it through
 * also, so later reads get the same instance. The Nyc311 receiver is never read, so it serves only
 * to group the icon under that name.
 */
val Nyc311.bridge: ImageVector
    get() = icon ?: ImageVector.Builder(
        name = "Bridge",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // The fill colour has a zero alpha byte, so nothing is filled and only the stroke shows.
        // This path is a wave of five curves, each about 4 units wide, running from x 2 to x 22 on
        // the baseline y 20.62. The control points swing between y 20.11 and 21.13, so the wave
        // alternates above and below that baseline.
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(1.9958f, 20.6218f)
            curveTo(3.2811f, 20.1126f, 4.7122f, 20.1126f, 5.9975f, 20.6218f)
            curveTo(7.2828f, 21.131f, 8.7139f, 21.131f, 9.9992f, 20.6218f)
            curveTo(11.2845f, 20.1126f, 12.7156f, 20.1126f, 14.0008f, 20.6218f)
            curveTo(15.2861f, 21.131f, 16.7172f, 21.131f, 18.0025f, 20.6218f)
            curveTo(19.2878f, 20.1126f, 20.7189f, 20.1126f, 22.0042f, 20.6218f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws a single sagging arc from the top of the right upright (18, 4) down to its
            // lowest point (12, 11) and back up to the left upright (6, 4). Each half of the arc
            // is one cubic curve.
            moveTo(18.0025f, 3.9967f)
            curveTo(18.0025f, 7.8643f, 15.3151f, 10.9996f, 12f, 10.9996f)
            curveTo(8.6849f, 10.9996f, 5.9975f, 7.8643f, 5.9975f, 3.9967f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws the left upright as an open three-sided outline. It rises from y 18 to 3.5,
            // turns a rounded corner of radius about 0.5, crosses to x 5.5, turns a second corner
            // and drops back to y 18. The path is never closed, so the bottom stays open.
            moveTo(2.9962f, 18.0025f)
            verticalLineTo(3.4964f)
            curveTo(2.9962f, 3.2202f, 3.2202f, 2.9962f, 3.4964f, 2.9962f)
            horizontalLineTo(5.4973f)
            curveTo(5.7735f, 2.9962f, 5.9975f, 3.2202f, 5.9975f, 3.4964f)
            verticalLineTo(18.0025f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws the right upright with the same shape as the left one, shifted right by about
            // 15 units so that its inner edge sits at x 18.
            moveTo(18.0025f, 18.0025f)
            verticalLineTo(3.4964f)
            curveTo(18.0025f, 3.2202f, 18.2265f, 2.9962f, 18.5027f, 2.9962f)
            horizontalLineTo(20.5035f)
            curveTo(20.7798f, 2.9962f, 21.0038f, 3.2202f, 21.0038f, 3.4964f)
            verticalLineTo(18.0025f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws the deck at y 15 between the inner edges of the two uprights, x 6 and x 18.
            moveTo(18.0025f, 15.0012f)
            horizontalLineTo(5.9975f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws a tie that runs from the deck at x 9 up to y 10.06, which is close to where
            // the arc passes at that x.
            moveTo(8.9987f, 15.0012f)
            verticalLineTo(10.0602f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws the centre tie. Its top, y 10.9996, is the lowest point of the arc, so the tie
            // meets the arc exactly.
            moveTo(12f, 15.0013f)
            verticalLineTo(10.9996f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws a deck stub outside the right upright, from x 21 to 23. With the round cap and
            // a half-width of 0.75 it reaches x 23.75, so it still fits inside the 24-wide
            // viewport.
            moveTo(21.0037f, 15.0012f)
            horizontalLineTo(23.0046f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws the mirrored stub outside the left upright, from x 3 to 1. Its round cap
            // reaches x 0.25.
            moveTo(2.9963f, 15.0012f)
            horizontalLineTo(0.9954f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws a tie at x 15 that mirrors the one at x 9 across the centre line x 12, with
            // the same top at y 10.06.
            moveTo(15.0012f, 15.0012f)
            verticalLineTo(10.0602f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws an outer curve from (23, 9) up to the top of the right upright at (21, 4).
            moveTo(23.0046f, 8.9988f)
            curveTo(21.7042f, 7.6605f, 20.985f, 5.8627f, 21.0038f, 3.9967f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF323232)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws the mirror of the right outer curve, from (1, 9) up to (3, 4). Each x is
            // reflected as 24 minus x.
            moveTo(0.9954f, 8.9988f)
            curveTo(2.2959f, 7.6605f, 3.015f, 5.8627f, 2.9963f, 3.9967f)
        }
    }.build().also { icon = it }
