/*
 * Builds a 40 by 40 outline icon on the first call and caches it in a file-private field for later
 * calls. The three paths share a zero-alpha fill and a black stroke but differ in width: a
 * 0.5-unit ring at the edge, a 1.5-unit drawing made of several subpaths, and a 1.5-unit diagonal
 * line across the middle.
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
 * Null until the getter first builds the image; it then holds that image for reuse.
 */
private var srZendaVexIcon: ImageVector? = null
fun Nyc311.getSrZendaVexIcon(): ImageVector {
    if (srZendaVexIcon != null) return srZendaVexIcon!!

    srZendaVexIcon = ImageVector.Builder(
        name = "SrZendaVex",
        defaultWidth = 40.dp,
        defaultHeight = 40.dp,
        viewportWidth = 40f,
        viewportHeight = 40f
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // The absolute move sets the centre (20, 20), and the relative move steps 19.75 left
            // to (0.25, 20). Two half arcs of radius 19.75 go 39.5 right and back again. The 0.5
            // stroke puts the outer edge at 19.75 + 0.25 = 20, touching the viewport border.
            moveTo(20f, 20f)
            moveToRelative(-19.75f, 0f)
            arcToRelative(
                19.75f,
                19.75f,
                0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                39.5f,
                0f
            )
            arcToRelative(
                19.75f,
                19.75f,
                0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                -39.5f,
                0f
            )
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Each moveTo in this path starts a new piece with no connecting stroke, and only the
            // last piece is closed; this first piece is a 2.7-unit dash at y 20.9606.
            moveTo(13.7f, 20.9606f)
            horizontalLineTo(16.4f)

            // Open polyline from (11, 16.9781) up over a rounded top edge at y 12, then down to
            // (29, 16.9781); its ends mirror each other about x 20.
            moveTo(11.0f, 16.9781f)
            lineTo(12.8f, 17.9738f)
            lineTo(13.9436f, 14.1785f)
            curveTo(14.1796f, 13.3951f, 14.2976f, 13.0034f, 14.5166f, 12.7138f)
            curveTo(14.7099f, 12.4581f, 14.9581f, 12.2602f, 15.2386f, 12.1382f)
            curveTo(15.5561f, 12.0f, 15.9293f, 12.0f, 16.6758f, 12.0f)
            horizontalLineTo(23.3242f)
            curveTo(24.0707f, 12.0f, 24.4439f, 12.0f, 24.7614f, 12.1382f)
            curveTo(25.0419f, 12.2602f, 25.2901f, 12.4581f, 25.4834f, 12.7138f)
            curveTo(25.7024f, 13.0034f, 25.8204f, 13.3951f, 26.0564f, 14.1785f)
            lineTo(27.2f, 17.9738f)
            lineTo(29.0f, 16.9781f)

            moveTo(23.6f, 20.9606f)
            horizontalLineTo(26.3f)

            // Closed outline from x 11 to 29 and y 17.9738 to 27.93; between x 15.5 and 24.5 its
            // bottom edge rises to y 25.4409, leaving a lower part at each side.
            moveTo(15.32f, 17.9738f)
            horizontalLineTo(24.68f)
            curveTo(26.1921f, 17.9738f, 26.9482f, 17.9738f, 27.5258f, 18.2993f)
            curveTo(28.0338f, 18.5857f, 28.4469f, 19.0426f, 28.7057f, 19.6046f)
            curveTo(29.0f, 20.2435f, 29.0f, 21.0799f, 29.0f, 22.7528f)
            verticalLineTo(25.4409f)
            curveTo(29.0f, 25.9036f, 29.0f, 26.1349f, 28.9654f, 26.3272f)
            curveTo(28.8234f, 27.1171f, 28.2652f, 27.7346f, 27.5512f, 27.8917f)
            curveTo(27.3773f, 27.93f, 27.1682f, 27.93f, 26.75f, 27.93f)
            horizontalLineTo(26.3f)
            curveTo(25.3059f, 27.93f, 24.5f, 27.0385f, 24.5f, 25.9388f)
            curveTo(24.5f, 25.6638f, 24.2985f, 25.4409f, 24.05f, 25.4409f)
            horizontalLineTo(15.95f)
            curveTo(15.7015f, 25.4409f, 15.5f, 25.6638f, 15.5f, 25.9388f)
            curveTo(15.5f, 27.0385f, 14.6941f, 27.93f, 13.7f, 27.93f)
            horizontalLineTo(13.25f)
            curveTo(12.8318f, 27.93f, 12.6227f, 27.93f, 12.4488f, 27.8917f)
            curveTo(11.7348f, 27.7346f, 11.1766f, 27.1171f, 11.0346f, 26.3272f)
            curveTo(11.0f, 26.1349f, 11.0f, 25.9036f, 11.0f, 25.4409f)
            verticalLineTo(22.7528f)
            curveTo(11.0f, 21.0799f, 11.0f, 20.2435f, 11.2943f, 19.6046f)
            curveTo(11.5531f, 19.0426f, 11.9662f, 18.5857f, 12.4742f, 18.2993f)
            curveTo(13.0518f, 17.9738f, 13.8079f, 17.9738f, 15.32f, 17.9738f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Diagonal strike-through line
            moveTo(10f, 30f)
            // Both ends are 14.14 units (the square root of 200) from the centre, so even with the
            // 0.75 round caps the line stays inside the ring's 19.75 radius.
            lineTo(30f, 10f)
        }
    }.build()

    // Assigned above, so it is non-null; every caller after the first build gets this one
    // instance.
    return srZendaVexIcon!!
}
