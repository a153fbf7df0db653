package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The theme's colours by use, as the photo field reads them. */
object ColorTokens {
    fun getIconActiveColor(colors: Colors): Color = colors.iconActive
    /**
     * The field background is Material's surface colour. It is not the surfaceColor token that
     * getSurfaceColor returns.
     */
    fun getFieldBackgroundColor(colors: Colors): Color = colors.surface
    fun getSurfaceColor(colors: Colors): Color = colors.surfaceColor
}

/** The theme's shapes by use, as the photo field reads them. */
object ShapeTokens {
    val shapes: Shapes = app.theme.shapes
    /**
     * Reads from the Shapes passed in, not from this object's shapes.
     */
    fun getFieldShape(shapes: Shapes): Shape = shapes.fieldShape
    /** A button's outline (the empty sheet's): the small shape, as resourceButton's default. */
    val button: Shape = shapes.small
}
