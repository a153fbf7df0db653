package app.icons5

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons2.placeholderIcon

/**
 * Placeholder: no icon file in the tree draws "Ui.Alert", so this is a blank 24 dp vector under that
 * name (see app/icons2/PlaceholderIcons.kt).
 */
object UiAlertIcon {
    /**
     * Each read returns the one cached vector, so the painter that invoke remembers from it stays
     * the same across recompositions.
     */
    val icon: ImageVector get() = placeholderIcon("Ui.Alert")

    /** The icon as a painter, as the map's message sheets draw it. */
    @Composable
    operator fun invoke(): Painter = rememberVectorPainter(icon)
}
