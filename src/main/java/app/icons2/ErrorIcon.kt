/*
 * Builds a 24 by 24 dp stroked icon as a lazily cached extension property on Nyc311. The first
 * read builds three round-capped 2-unit stroke paths and stores them in a file-private field, and
 * later reads return that instance. The paths are drawn in order: the ring, the vertical bar, then
 * a tiny loop that the thick stroke turns into a dot.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Outlined "error" glyph: a ring with an exclamation mark.
val Nyc311.ErrorIcons: ImageVector
    get() {
        // Returning early here keeps the builder from running again once the vector exists.
        if (_Error != null) {
            return _Error!!
        }
        _Error = Builder(name = "Error", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is fully transparent, so the EvenOdd fill type has no visible effect. Only
            // the stroke draws.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round, pathFillType = EvenOdd) {
                moveTo(12.0f, 3.0f)
                verticalLineTo(3.0f)
                // The ring is made of four cubic quarter curves with radius 9 around (12,12). The
                // control offset of 4.971 is 9 × 0.5523, the usual factor for approximating a
                // circle with cubics.
                curveTo(16.971f, 3.0f, 21.0f, 7.029f, 21.0f, 12.0f)
                verticalLineTo(12.0f)
                curveTo(21.0f, 16.971f, 16.971f, 21.0f, 12.0f, 21.0f)
                verticalLineTo(21.0f)
                curveTo(7.029f, 21.0f, 3.0f, 16.971f, 3.0f, 12.0f)
                verticalLineTo(12.0f)
                curveTo(3.0f, 7.029f, 7.029f, 3.0f, 12.0f, 3.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round
            ) {
                // The bar runs 5 units from y = 12.5 up to 7.5. Each round cap adds 1 unit, so it
                // shows from 6.5 to 13.5.
                moveTo(12.0f, 12.5f)
                verticalLineTo(7.5f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                // These curves trace a loop of radius 0.25 around (12,16.25). With a 2-unit
                // stroke, it renders as a solid dot about 2.5 units across.
                moveTo(x = 11.999f, y = 16.0f)
                curveTo(11.861f, 16.0f, 11.749f, 16.112f, 11.75f, 16.25f)
                curveTo(11.75f, 16.388f, 11.862f, 16.5f, 12.0f, 16.5f)
                curveTo(12.138f, 16.5f, 12.25f, 16.388f, 12.25f, 16.25f)
                curveTo(12.25f, 16.112f, 12.138f, 16.0f, 11.999f, 16.0f)
            }
        }
        .build();
        // The field was just assigned, so the non-null assertion holds here.
        return _Error!!
    }

/**
 * This cache field is private to the file and stays null until the getter first builds the icon.
 */
private var _Error: ImageVector? = null
