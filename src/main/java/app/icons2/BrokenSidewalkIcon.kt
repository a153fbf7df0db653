/*
 * Defines a 40 by 40 dp outline icon as an extension property on Nyc311 and builds it lazily. The
 * getter reads the file-private cache field first. Only while that field is null does it run the
 * ImageVector builder, store the result and return it, so later reads get the stored instance. The
 * drawing is a thin circular frame around a thicker, round-capped stepped outline, crossed by
 * three horizontal strokes and topped by three vertical strokes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

val Nyc311.BrokenSidewalkIcon: ImageVector
    get() {
        // This check comes first so the path tree is built once. Without it, every read would
        // rebuild the whole vector.
        if (_BrokenSidewalk != null) {
            return _BrokenSidewalk!!
        }
        // The viewport is 40 by 40, the same as the default dp size, so one path unit maps to one
        // dp when the icon is drawn at its default size.
        _BrokenSidewalk = Builder(name = "SrBrokenSidewalk", defaultWidth = 40.0.dp,
                defaultHeight = 40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f).apply {
            // Color(0x00000000) has zero alpha, so the fill is invisible and only the 0.5-wide
            // opaque black stroke shows.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 0.5f) {
                moveTo(x = 20.0f, y = 20.0f)
                // The relative move from the center (20,20) puts the start at (0.25,20). The two
                // arcs of radius 19.75 then cross 39.5 right and 39.5 back, so the ring ends where
                // it began. With the stroke's half width of 0.25, it spans exactly 0 to 40.
                moveToRelative(dx = -19.75f, dy = 0.0f)
                // The circle is split into two half arcs because an arc whose end point equals its
                // start point is drawn as nothing.
                arcToRelative(19.75f, 19.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = 39.5f, dy1 = 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = -39.5f, dy1 = 0.0f)
            }
            // The outline's corners are rounded by pairs of cubic curves with radius about 1.13.
            // For example, the first pair runs from (13.1333,12.1333) to (12,13.2666).
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                moveTo(x = 13.1333f, y = 12.1333f)
                curveTo(12.8328f, 12.1333f, 12.5445f, 12.2527f, 12.3319f, 12.4653f)
                curveTo(12.1194f, 12.6778f, 12.0f, 12.9661f, 12.0f, 13.2666f)
                verticalLineTo(26.8666f)
                curveTo(12.0f, 27.1672f, 12.1194f, 27.4555f, 12.3319f, 27.668f)
                curveTo(12.5445f, 27.8806f, 12.8328f, 28.0f, 13.1333f, 28.0f)
                horizontalLineTo(27.8667f)
                curveTo(28.1672f, 28.0f, 28.4555f, 27.8806f, 28.6681f, 27.668f)
                curveTo(28.8806f, 27.4555f, 29.0f, 27.1672f, 29.0f, 26.8666f)
                verticalLineTo(24.6f)
                curveTo(29.0f, 24.2994f, 28.8806f, 24.0111f, 28.6681f, 23.7986f)
                curveTo(28.4555f, 23.5861f, 28.1672f, 23.4666f, 27.8667f, 23.4666f)
                horizontalLineTo(22.6692f)
                curveTo(22.3688f, 23.4666f, 22.0808f, 23.3473f, 21.8683f, 23.135f)
                // This straight diagonal runs from about (21.87,23.14) to (19.13,20.40) and forms
                // the slanted step between the lower and middle levels of the outline.
                lineTo(19.1317f, 20.3983f)
                curveTo(18.9194f, 20.1859f, 18.8001f, 19.8978f, 18.8f, 19.5974f)
                verticalLineTo(17.8f)
                curveTo(18.8f, 17.4994f, 18.6806f, 17.2111f, 18.4681f, 16.9986f)
                curveTo(18.2555f, 16.7861f, 17.9672f, 16.6666f, 17.6667f, 16.6666f)
                horizontalLineTo(16.5333f)
                curveTo(16.2328f, 16.6666f, 15.9445f, 16.5472f, 15.7319f, 16.3347f)
                curveTo(15.5194f, 16.1222f, 15.4f, 15.8339f, 15.4f, 15.5333f)
                verticalLineTo(13.2666f)
                curveTo(15.4f, 12.9661f, 15.2806f, 12.6778f, 15.0681f, 12.4653f)
                curveTo(14.8555f, 12.2527f, 14.5672f, 12.1333f, 14.2667f, 12.1333f)
                horizontalLineTo(13.1333f)
                // close() joins the last point back to (13.1333,12.1333), so the round join also
                // applies at the start corner.
                close()
            }
            // These three horizontal strokes all end at x = 29, which is the outline's right edge.
            // They start at different x values, so each one meets the stepped edge at its own
            // level.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                moveTo(x = 15.4f, y = 13.2667f)
                horizontalLineTo(29.0f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                moveTo(x = 21.0667f, y = 16.6667f)
                horizontalLineTo(29.0f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                moveTo(x = 21.6333f, y = 20.0667f)
                horizontalLineTo(29.0f)
            }
            // These three vertical strokes all start at y = 11, above the outline's top at about
            // 12.13. They end at increasing depths: 14.4, 20.07 and 23.47.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                moveTo(x = 18.8f, y = 11.0f)
                verticalLineTo(14.4f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                moveTo(x = 22.2f, y = 11.0f)
                verticalLineTo(20.0667f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                moveTo(x = 25.6f, y = 11.0f)
                verticalLineTo(23.4667f)
            }
        }
        .build();
        // The field was assigned just above, so the non-null assertion cannot fail on this path.
        return _BrokenSidewalk!!
    }

/**
 * This field is private to the file and starts as null. It is written only by the getter above and
 * serves as its one-time cache.
 */
private var _BrokenSidewalk: ImageVector? = null
