/*
 * Supplies a 40 by 40 icon as an extension property on Nyc311, built once with ImageVector.Builder
 * and then served from the file-private cache. Inside one group it strokes a thin circle that
 * fills the viewport, then a thicker three-part outline drawn over it. The group is opened before
 * the first addPath and closed after the last, so both paths belong to it. Both paths have a
 * transparent fill and a black stroke, so only their outlines appear.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val Nyc311.schoolsCircle: ImageVector
    get() {
        // The local copy allows the smart cast to non-null that a top-level var would not get.
        val prevIcon = cachedIcon
        if (prevIcon != null) return prevIcon

        // The 40-unit viewport with a 40 dp default size gives one unit per dp at the default
        // size.
        val newIcon = ImageVector.Builder(
            name = "SchoolsCircle",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f
        ).apply {
            // With all default arguments, addGroup adds no rotation, scale, translation or clip,
            // so the group does not change how the paths render. It is paired with the clearGroup
            // at 255.
            addGroup()
            // Circle of radius 19.75 about (20, 20), drawn as four cubic quarter-arcs. The control
            // offset 10.9076 is 19.75 × about 0.5523, the usual factor for approximating a quarter
            // circle with a cubic. The 0.5 stroke is centred on the path, so its outer edge
            // reaches 19.75 + 0.25 = 20 and just touches all four viewport edges.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(20.0f, 39.75f),
                    PathNode.CurveTo(30.9076f, 39.75f, 39.75f, 30.9076f, 39.75f, 20.0f),
                    PathNode.CurveTo(39.75f, 9.0924f, 30.9076f, 0.25f, 20.0f, 0.25f),
                    PathNode.CurveTo(9.0924f, 0.25f, 0.25f, 9.0924f, 0.25f, 20.0f),
                    PathNode.CurveTo(0.25f, 30.9076f, 9.0924f, 39.75f, 20.0f, 39.75f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 0.5f
            )
            // Same three subpaths as in Nyc311.schools, shifted by (9.8333, 11.2624); for example,
            // 14.75 + 9.8333 = 24.5833 and 11.0293 + 11.2624 = 22.2917. Each MoveTo starts a new
            // subpath, so Close only closes the last one, which runs from (10.8333, 16.7917) and
            // back. The first two subpaths stay open and end in round caps.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(24.5833f, 22.2917f),
                    PathNode.VerticalTo(19.5366f),
                    PathNode.CurveTo(24.5833f, 19.3721f, 24.5833f, 19.2898f, 24.5583f, 19.2172f),
                    PathNode.CurveTo(24.5361f, 19.1529f, 24.5f, 19.0944f, 24.4524f, 19.0459f),
                    PathNode.CurveTo(24.3987f, 18.991f, 24.3251f, 18.9542f, 24.178f, 18.8807f),
                    PathNode.LineTo(20.0f, 16.7917f),
                    PathNode.MoveTo(12.6667f, 17.7084f),
                    PathNode.VerticalTo(23.9477f),
                    PathNode.CurveTo(12.6667f, 24.2887f, 12.6667f, 24.4591f, 12.7198f, 24.6084f),
                    PathNode.CurveTo(12.7669f, 24.7403f, 12.8435f, 24.8597f, 12.9438f, 24.9574f),
                    PathNode.CurveTo(13.0574f, 25.068f, 13.2123f, 25.139f, 13.5222f, 25.281f),
                    PathNode.LineTo(19.3889f, 27.9699f),
                    PathNode.CurveTo(19.6137f, 28.073f, 19.7261f, 28.1245f, 19.8432f, 28.1448f),
                    PathNode.CurveTo(19.947f, 28.1628f, 20.053f, 28.1628f, 20.1568f, 28.1448f),
                    PathNode.CurveTo(20.2739f, 28.1245f, 20.3863f, 28.073f, 20.6111f, 27.9699f),
                    PathNode.LineTo(26.4778f, 25.281f),
                    PathNode.CurveTo(26.7877f, 25.139f, 26.9426f, 25.068f, 27.0562f, 24.9574f),
                    PathNode.CurveTo(27.1565f, 24.8597f, 27.2331f, 24.7403f, 27.2801f, 24.6084f),
                    PathNode.CurveTo(27.3333f, 24.4591f, 27.3333f, 24.2887f, 27.3333f, 23.9478f),
                    PathNode.VerticalTo(17.7084f),
                    PathNode.MoveTo(10.8333f, 16.7917f),
                    PathNode.LineTo(19.672f, 12.3723f),
                    PathNode.CurveTo(19.7923f, 12.3122f, 19.8524f, 12.2821f, 19.9155f, 12.2703f),
                    PathNode.CurveTo(19.9713f, 12.2598f, 20.0287f, 12.2598f, 20.0845f, 12.2703f),
                    PathNode.CurveTo(20.1476f, 12.2821f, 20.2077f, 12.3122f, 20.328f, 12.3723f),
                    PathNode.LineTo(29.1667f, 16.7917f),
                    PathNode.LineTo(20.328f, 21.211f),
                    PathNode.CurveTo(20.2077f, 21.2712f, 20.1476f, 21.3012f, 20.0845f, 21.3131f),
                    PathNode.CurveTo(20.0287f, 21.3235f, 19.9713f, 21.3235f, 19.9155f, 21.3131f),
                    PathNode.CurveTo(19.8524f, 21.3012f, 19.7923f, 21.2712f, 19.672f, 21.211f),
                    PathNode.LineTo(10.8333f, 16.7917f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.75f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Ends the group opened at 200. Without it, that group would remain the target of any
            // later addPath.
            clearGroup()
        }.build()

        // Cached so that every later read returns this same instance.
        cachedIcon = newIcon
        return newIcon
    }
