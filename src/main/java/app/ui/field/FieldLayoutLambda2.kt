/*
 * Holds a field's paddings, insets, visibility and enabled flags with its content so that a later
 * composable call can pass them, in the same order, to FieldCardVisibility.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class FieldLayoutLambda2(
    private val paddingStart: Dp,
    private val paddingEnd: Dp,
    private val visible: Boolean,
    private val startInset: Dp,
    private val endInset: Dp,
    private val enabled: Boolean,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun invoke() {
        FieldCardVisibility(paddingStart, paddingEnd, visible, startInset, endInset, enabled, content)
    }
}
