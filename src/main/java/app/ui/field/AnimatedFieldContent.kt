/*
 * Wraps a field row in a Material Surface with the given shape, color and elevation, adding
 * optional top and bottom insets after the caller's modifier. The constructor holds every setting.
 * invoke builds a FieldRowContent from the row-related fields and calls it inside the surface, so
 * the row object is rebuilt whenever invoke recomposes.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldTextModel

class AnimatedFieldContent(

    private val topInset: Dp,
    private val bottomInset: Dp,
    private val modifier: Modifier,
    private val enterExitShape: Shape,
    private val containerColor: Color,
    private val elevation: Dp,

    private val expanded: Boolean,
    private val expandPadding: PaddingValues,
    private val textStyle: TextStyle,
    private val fieldState: FieldTextModel,
    private val content: @Composable () -> Unit,

    private val visible: Boolean,
    private val visibilityPadding: PaddingValues

) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // Padding is added only when at least one inset is positive. With top 8.dp and bottom 0.dp
        // this gives padding(top = 8.dp, bottom = 0.dp), while two zero insets leave the modifier
        // unchanged.
        val contentModifier = if (topInset > 0.dp || bottomInset > 0.dp) {
            Modifier.padding(top = topInset, bottom = bottomInset)
        } else Modifier

        val finalModifier = modifier.then(contentModifier)


        Surface(
            modifier = finalModifier,
            shape = enterExitShape,
            color = containerColor,
            elevation = elevation
        ) {
            // expanded and visible decide whether dividers appear above and below the hint text.
            FieldRowContent(
                expanded,
                expandPadding,
                textStyle,
                fieldState,
                content,
                visible,
                visibilityPadding
            )()
        }


    }

}
