/*
 * Builds a 40 by 40 outline icon of a fire hydrant inside a thin circle and reuses it once built.
 * getSrFireHydrantIcon returns cachedIcon when it is set. Otherwise it adds two stroked paths with
 * transparent fills, the circle at width 0.5 and the hydrant at 1.5, then stores and returns the
 * result. The cache sits on the object, so every Nyc311 receiver shares it.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Fire hydrant icon inside a stroked circle
 */
object SrFireHydrantIcon {
    private var cachedIcon: ImageVector? = null

    @JvmStatic
    fun Nyc311.getSrFireHydrantIcon(): ImageVector {
        if (cachedIcon != null) return cachedIcon!!
        val icon = ImageVector.Builder(
            name = "SrFireHydrant",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Circle background with stroke
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f
            ) {
                // The pen starts at the centre (20, 20) and steps left to (0.25, 20). Two
                // half-circle arcs of radius 19.75 then go to (39.75, 20) and back. Half of the
                // 0.5 stroke lies outside the path, so the ring's outer edge touches 0 and 40
                // exactly.
                moveTo(20f, 20f)
                moveToRelative(-19.75f, 0f)
                arcToRelative(19.75f, 19.75f, 0f, true, true, 39.5f, 0f)
                arcToRelative(19.75f, 19.75f, 0f, true, true, -39.5f, 0f)
            }
            // Fire hydrant path icon
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f
            ) {
                // The hydrant is drawn as many open subpaths, because each moveTo lifts the pen.
                // The bar at y 15.7021 is one stroke, and each of the two quarter arcs of radius
                // 4.9149 rising to the cap top at (20.1489, 10.7872) is another. No cap or join is
                // given, so the builder's defaults apply.
                moveTo(15.2340f, 15.7021f)
                horizontalLineTo(25.0638f)
                moveTo(15.2340f, 15.7021f)
                curveTo(15.2340f, 12.9877f, 17.4345f, 10.7872f, 20.1489f, 10.7872f)
                moveTo(15.2340f, 15.7021f)
                // The body outline runs down the left side, out to the side nozzle at x 13, along
                // the base at y 30 and back up the right side. It is mirrored about x 20.1489,
                // since 13 and 27.2979 sum to about twice that.
                verticalLineTo(17.4894f)
                curveTo(15.2340f, 17.9829f, 14.8340f, 18.3830f, 14.3404f, 18.3830f)
                horizontalLineTo(13f)
                verticalLineTo(22.8511f)
                horizontalLineTo(14.3404f)
                curveTo(14.8340f, 22.8511f, 15.2340f, 23.2511f, 15.2340f, 23.7447f)
                verticalLineTo(25.3780f)
                curveTo(15.2340f, 26.8980f, 14.5889f, 28.3465f, 13.4591f, 29.3634f)
                lineTo(13f, 29.7766f)
                verticalLineTo(30f)
                horizontalLineTo(27.2979f)
                verticalLineTo(29.7766f)
                lineTo(26.8387f, 29.3634f)
                curveTo(25.7089f, 28.3465f, 25.0638f, 26.8980f, 25.0638f, 25.3780f)
                verticalLineTo(23.7447f)
                curveTo(25.0638f, 23.2511f, 25.4639f, 22.8511f, 25.9574f, 22.8511f)
                horizontalLineTo(27.2979f)
                verticalLineTo(18.3830f)
                horizontalLineTo(25.9574f)
                curveTo(25.4639f, 18.3830f, 25.0638f, 17.9829f, 25.0638f, 17.4894f)
                verticalLineTo(15.7021f)
                moveTo(25.0638f, 15.7021f)
                curveTo(25.0638f, 12.9877f, 22.8634f, 10.7872f, 20.1489f, 10.7872f)
                moveTo(20.1489f, 10.7872f)
                verticalLineTo(9f)
                moveTo(13.4468f, 15.7021f)
                horizontalLineTo(26.8511f)
                moveTo(17.9149f, 27.7660f)
                verticalLineTo(30f)
                moveTo(22.3830f, 27.7660f)
                verticalLineTo(30f)
                // These four curves trace a circle of radius 2.2341 centred on (20.1489, 20.617).
                // close() acts only on this last subpath, so the earlier strokes stay open.
                moveTo(22.3830f, 20.6170f)
                curveTo(22.3830f, 19.3832f, 21.3828f, 18.3830f, 20.1489f, 18.3830f)
                curveTo(18.9151f, 18.3830f, 17.9149f, 19.3832f, 17.9149f, 20.6170f)
                curveTo(17.9149f, 21.8508f, 18.9151f, 22.8511f, 20.1489f, 22.8511f)
                curveTo(21.3828f, 22.8511f, 22.3830f, 21.8508f, 22.3830f, 20.6170f)
                close()
            }
        }.build()
        cachedIcon = icon
        return icon
    }
}
