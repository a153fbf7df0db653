/*
 * Builds a 40 by 40 dp vector image and exposes it as the SrHomelessAssistance extension property
 * on Nyc311. The image is built on the first read, and later reads return the cached instance. The
 * first path is a thin black ring around the whole viewport. The other six are open black strokes
 * of width 1.5 with round caps and joins, drawn on top in the order added. Every fill has a zero
 * alpha byte, so only strokes are visible, and later paths paint over earlier ones where they
 * cross.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * This is a file-private cache, distinct from the caches with the same name in sibling files; it
 * is null until the first read.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.SrHomelessAssistance: ImageVector
    get() {
        // The local val makes the null check a smart cast, which the mutable top-level var itself
        // cannot be.
        val cached = cachedIcon
        if (cached != null) return cached

        // The viewport units equal the dp size, so every coordinate below is also a dp offset at
        // the default size.
        val icon = ImageVector.Builder(
            name = "SrHomelessAssistance",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Draws a circle centered at (20, 20) with radius 19.75. It moves to (0.25, 20) and
            // uses two half arcs to reach (39.75, 20) and return. With the 0.5 stroke centered on
            // the path, the ring's outer edge lands exactly on 0 and 40, so it fills the viewport
            // without being clipped.
            addPath(
                pathData = addPathNodes("M20 20m-19.75 0a19.75 19.75 0 1 1 39.5 0a19.75 19.75 0 1 1 -39.5 0"),
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws a short diagonal from (29.25, 17.77) down-left to (25.27, 22.29). Its upper
            // end sits beside the bend of the bracket-shaped stroke on the right, near (29.05,
            // 17.58).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(29.2473f, 17.767f)
                    lineTo(25.27f, 22.2923f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws an open polyline that starts at (15.19, 28.55), next to the lower-left
            // bracket's bend. It runs right to (22.79, 28.02), curves up through (25.63, 19.90),
            // and ends with a straight run back to (20.58, 18.22).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(15.1896f, 28.5506f)
                    lineTo(17.2641f, 26.9612f)
                    lineTo(22.792f, 28.0204f)
                    curveTo(22.9905f, 28.0562f, 23.1942f, 28.0517f, 23.3909f, 28.0071f)
                    curveTo(23.5876f, 27.9626f, 23.7734f, 27.8789f, 23.9371f, 27.7612f)
                    curveTo(24.7133f, 25.1902f, 25.2778f, 22.56f, 25.6252f, 19.897f)
                    curveTo(25.5172f, 19.5632f, 25.1383f, 19.4369f, 24.8088f, 19.34f)
                    lineTo(20.5817f, 18.2249f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws a stroke from (16.41, 18.05) that bends around (14.62, 18.48) and finishes
            // with a long diagonal down to (11.43, 23.52).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(16.4132f, 18.0457f)
                    lineTo(15.9223f, 18.0188f)
                    curveTo(15.4519f, 18.0354f, 14.9979f, 18.1956f, 14.6213f, 18.478f)
                    curveTo(14.3947f, 18.6509f, 14.2035f, 18.8658f, 14.0581f, 19.111f)
                    lineTo(11.428f, 23.5179f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws a bracket-shaped stroke. It has a short segment to (9.47, 22.72), a rounded
            // bend, a long diagonal to (15.08, 28.29), a second bend, and a short segment out to
            // (13.13, 31.0).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(7.7785f, 24.0161f)
                    lineTo(9.4719f, 22.7187f)
                    curveTo(9.6847f, 22.5546f, 9.9516f, 22.4768f, 10.2192f, 22.501f)
                    curveTo(10.4869f, 22.5252f, 10.7355f, 22.6494f, 10.9155f, 22.849f)
                    lineTo(15.0802f, 28.285f)
                    curveTo(15.2228f, 28.5107f, 15.2757f, 28.7817f, 15.2282f, 29.0445f)
                    curveTo(15.1807f, 29.3073f, 15.0364f, 29.5427f, 14.8238f, 29.7042f)
                    lineTo(13.1303f, 31.0017f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws the upper-right counterpart of the previous bracket. It goes from (32.18,
            // 16.41) in to (30.49, 17.70), through a bend, up a diagonal to (24.89, 12.15),
            // through a second bend and out to (26.83, 9.42).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(32.1818f, 16.4057f)
                    lineTo(30.4883f, 17.7031f)
                    curveTo(30.277f, 17.8664f, 30.0121f, 17.9444f, 29.7461f, 17.9219f)
                    curveTo(29.48f, 17.8993f, 29.2321f, 17.7778f, 29.0513f, 17.5813f)
                    lineTo(24.8865f, 12.1453f)
                    curveTo(24.7407f, 11.9196f, 24.6854f, 11.6471f, 24.7318f, 11.3825f)
                    curveTo(24.7781f, 11.1178f, 24.9226f, 10.8803f, 25.1365f, 10.7176f)
                    lineTo(26.8299f, 9.4201f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws the longest open stroke. It runs from (21.32, 17.14) down to (19.14, 20.34),
            // around a rounded tip near (16.04, 19.92) and back up to (17.87, 15.01). Its final
            // straight run ends at (24.79, 12.00), beside the upper-right bracket's bend at
            // (24.89, 12.15).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(21.3194f, 17.1357f)
                    lineTo(19.1377f, 20.339f)
                    curveTo(18.9018f, 20.6985f, 18.5397f, 20.9564f, 18.1228f, 21.0618f)
                    curveTo(17.706f, 21.1672f, 17.2647f, 21.1124f, 16.8863f, 20.9082f)
                    curveTo(16.4871f, 20.6993f, 16.1846f, 20.3436f, 16.0426f, 19.9161f)
                    curveTo(15.9005f, 19.4885f, 15.9299f, 19.0225f, 16.1247f, 18.6162f)
                    lineTo(17.8734f, 15.0056f)
                    curveTo(18.043f, 14.6512f, 18.2951f, 14.3428f, 18.6087f, 14.1062f)
                    curveTo(18.8407f, 13.931f, 19.1004f, 13.7956f, 19.3769f, 13.7058f)
                    lineTo(24.7912f, 12.0033f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()

        // The cache is filled only after the whole builder chain has finished, so later reads skip
        // every path construction above.
        cachedIcon = icon
        return icon
    }
