/*
 * Holds a label and an action and renders them through ActionText when invoked.
 */
package app.ui.field

import androidx.compose.runtime.Composable

internal class LabeledContent(
    val label: String,
    val content: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ActionText(label, content)
    }
}
