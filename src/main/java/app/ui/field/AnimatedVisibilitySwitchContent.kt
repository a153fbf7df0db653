/*
 * Renders a toggle field with a collapsible group below it, and both are driven by the same
 * FieldToggleModel. The model is passed to ToggleField as its stateOwner, and its value decides
 * whether AnimatedVisibility shows the item content. A change to the model's value therefore
 * expands or collapses the group on the next recomposition. Enter and exit transitions come from
 * AnimationSpecs, and the content is wrapped in VisibilityContentLambda before it is handed over.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.field.FieldToggleModel
import app.label.LabelStyle
import app.text.AnimationSpecs

// Column with the toggle field and the item content shown while the toggle is on
class AnimatedVisibilitySwitchContent(
    private val state: PaddingValues,
    private val enterSpec: ImageVector?,
    private val exitSpec: ImageVector?,
    private val contentAlignment: LabelStyle,
    private val alignmentLink: Alignment.Horizontal,
    private val transitionScope: FieldToggleModel,
    private val itemContent: @Composable () -> Unit
) : @Composable () -> Unit {
    /**
     * Constructor values are forwarded unchanged. Both ImageVector values may be null and are
     * passed on without checks.
     */
    @Composable
    override fun invoke() {
        // The toggle is emitted before the animated group, so it always sits above the group in
        // the column.
        Column(
            modifier = Modifier.padding(state),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { ->
                FieldComposables2.ToggleField(
                    switchState = enterSpec,
                    showLeadingIcon = exitSpec,
                    labelState = contentAlignment,
                    hintText = alignmentLink,
                    stateOwner = transitionScope
                )
                AnimatedVisibility(
                    visible = transitionScope.value,
                    enter = AnimationSpecs.getEasedTween(0, 3),
                    exit = AnimationSpecs.getEasedRepeatable(0, 3),
                    label = "AnimatedVisibility Switch Group",
                    content = VisibilityContentLambda(itemContent)
                )
            }
        )
    }
}
