/*
 * Renders a full-width Material Surface, pushed down by topPadding and styled from the constructor
 * values, holding a Column with 16.dp horizontal padding around the stored composable lambda. The
 * instance is called with an AnimatedVisibilityScope, so it can be used where animated-visibility
 * content is expected.
 */
package app.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AnimatedVisibilityContent(
    private val topPadding: Dp,
    private val modifier: Modifier,
    private val shape: Shape,
    private val color: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val content: ComposableLambda,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // The caller's modifier comes after fillMaxWidth and the top padding, so any size or
        // padding it adds applies inside the padded area and does not replace them.
        val m =
            Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .then(modifier)
        Surface(
            modifier = m,
            shape = shape,
            color = color,
            contentColor = contentColor,
            elevation = elevation,
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .then(Modifier),
            ) {
                // The scope is unused; content receives flags 0.
                content(currentComposer, 0)
            }
        }
    }
}
