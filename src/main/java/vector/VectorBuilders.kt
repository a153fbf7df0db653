@file:JvmName("VectorBuilders")

package vector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * The parts of Compose's vector builder that take inline classes (Dp, Color, PathFillType,
 * StrokeCap, StrokeJoin), for the Java icon builders: colours come packed as from colors.Color2,
 * fill type, cap and join as their int values.
 */

/** A builder of default size [defaultWidth] x [defaultHeight] dp over the given viewport. */
fun builder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

/** A brush of one packed colour. */
fun solid(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** Adds one path: fill type, cap and join are PathFillType, StrokeCap and StrokeJoin values. */
fun addPath(
    builder: ImageVector.Builder,
    nodes: List<PathNode>,
    fillType: Int,
    fill: SolidColor?,
    stroke: SolidColor?,
    strokeWidth: Float,
    cap: Int,
    join: Int,
    miter: Float,
): ImageVector.Builder =
    builder.addPath(
        pathData = nodes,
        pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
        fill = fill,
        stroke = stroke,
        strokeLineWidth = strokeWidth,
        strokeLineCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        strokeLineJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
        strokeLineMiter = miter,
    )
