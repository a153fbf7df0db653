/*
 * Builds a 24-by-24 black icon once, keeps it in a private field and returns that instance on
 * every later read of the Nyc311 extension property. All shapes are subpaths of one path, filled
 * under the NonZero rule, with no stroke.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

object FoodBankIcon {
    private var cachedIcon: ImageVector? = null

    /**
     * With autoMirror false, the icon is not flipped in right-to-left layouts.
     */
    @JvmStatic
    val Nyc311.Icon: ImageVector
        get() = cachedIcon ?: ImageVector.Builder("FoodBank_311", 24f.dp, 24f.dp,
            24f,24f, autoMirror = false).apply {
            // On screen the outer contour (4,21)→(12,3)→(20,21) runs clockwise and the inner one
            // from (6,19) runs the other way. Under NonZero the inner area therefore winds to zero
            // and stays empty, which leaves a wall 2 units thick. The two smaller contours after
            // it lie inside that empty area and are filled. Each reflective curve mirrors the
            // previous control point; after a straight segment it starts at the current point
            // instead.
            addPath(PathBuilder().moveTo(
                4f,21f).lineTo(4f,9f
            ).lineToRelative(8f,-6f).lineToRelative(8f,6f).verticalLineToRelative(12f).close()
                .moveTo(6f,19f).horizontalLineToRelative(12f).verticalLineToRelative(-9f).lineToRelative(-6f,-4.5f).lineTo(6f,10f).close()
                .moveTo(10f,18f).horizontalLineToRelative(1f).verticalLineToRelative(-4f).reflectiveCurveToRelative(0.625f,0f,1.062f,-0.438f).reflectiveCurveToRelative(0.438f,-0.437f,0.438f,-1.062f)
                .verticalLineToRelative(-3f).horizontalLineToRelative(-1f).verticalLineToRelative(3f).lineTo(11f,12.5f).verticalLineToRelative(-3f).horizontalLineToRelative(-1f).verticalLineToRelative(3f).horizontalLineToRelative(-0.5f).verticalLineToRelative(-3f).horizontalLineToRelative(-1f).verticalLineToRelative(3f)
                .reflectiveCurveToRelative(0f,0.625f,0.438f,1.062f).reflectiveCurveTo(9.375f,14f,10f,14f).close().moveTo(14f,18f).horizontalLineToRelative(1f).lineTo(15f,9.5f)
                .reflectiveCurveToRelative(-0.825f,0f,-1.412f,0.587f).reflectiveCurveTo(13f,10.675f,13f,11.5f).verticalLineToRelative(3f).horizontalLineToRelative(1f).close().moveTo(6f,19f).horizontalLineToRelative(12f)
                .lineTo(6f,19f).close()
                .nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color.Black), stroke = null,
                strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
        }.build().also { cachedIcon = it }
}
