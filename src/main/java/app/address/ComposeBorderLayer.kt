/*
 * Composable wrapper passing padding and the visibility flag to owner's showSubmittingPanel.
 */
package app.address

import androidx.compose.runtime.Composable

@Composable
internal fun FormScreen.ComposeBorderLayer(
    owner: FormScreen,
    padding: Float,
    visible: Boolean,
) {
    owner.showSubmittingPanel(padding, visible)
}
