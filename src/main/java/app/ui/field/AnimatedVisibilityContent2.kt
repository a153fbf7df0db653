/*
 * Stacks optional top spacing, an optional spinner-sized spacer, the caller's content and optional
 * bottom spacing inside an animated visibility scope, always in that order.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.PaddedSpacer

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    topSpacing: Dp,
    showSpinner: Boolean,
    spinnerSize: Dp,
    spinnerColor: Dp,
    content: @Composable () -> Unit,
    bottomSpacing: Dp,
) {
    // Space above the content
    if (topSpacing > 0.dp) {
        // Zero or negative top spacing emits no Spacer at all, not a zero-size one.
        Spacer(Modifier.size(topSpacing))
    }

    if (showSpinner) {
        PaddedSpacer(width = spinnerSize.value, height = spinnerColor.value)
    }

    // Content renders whatever showSpinner is, between the two optional gaps.
    content()

    // Space below the content
    if (bottomSpacing > 0.dp) {
        Spacer(Modifier.size(bottomSpacing))
    }
}
