/*
 * Composable lambda that renders the activity's map content, forwarding a captured offset and
 * action callback unchanged.
 */
package app.address.map

import androidx.compose.runtime.Composable
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

class MapStateContent(
    val activity: FormMapActivity,
    val offset: Float,
    val onAction: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.renderMapContent(
            offset = offset,
            onAction = onAction
        )
    }
}
