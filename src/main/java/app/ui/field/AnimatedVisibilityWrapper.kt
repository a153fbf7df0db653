/*
 * Stores the seventeen values passed to FieldComposables2.FieldContainer as one composable
 * function object. The call can then be kept or passed wherever a plain @Composable () -> Unit is
 * expected, and replayed later. Each invoke makes the same call with the stored values.
 */
package app.ui.field

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import app.field.FieldToggleModel
import app.label.LabelStyle

// Re-invokes FieldContainer with the same arguments
class AnimatedVisibilityWrapper(
    val modifier: Modifier,
    val color: Long,
    val shape: Shape,
    val enabled: Boolean,
    val borderColor: Long,
    val elevation: Float,
    val borderWidth: Float,
    val padStart: Float,
    val padEnd: Float,
    val enterSpec: ImageVector,
    val exitSpec: ImageVector,
    val contentAlignment: LabelStyle,
    val alignmentLink: Alignment.Horizontal,
    val tint: Long,
    val transitionScope: FieldToggleModel,
    val state: PaddingValues,
    val itemContent: @Composable () -> Unit
) : @Composable () -> Unit {
    /**
     * Arguments are passed by position, so the property order must match FieldContainer's
     * parameter order. Reordering either side would silently swap values of the same type, such as
     * color, borderColor and tint (all Long) or the Float sizes.
     */
    @Composable
    override fun invoke() {
        FieldComposables2.FieldContainer(
            modifier, color, shape, enabled, borderColor, elevation, borderWidth,
            padStart, padEnd, enterSpec, exitSpec, contentAlignment, alignmentLink,
            tint, transitionScope, state, itemContent
        )
    }
}
