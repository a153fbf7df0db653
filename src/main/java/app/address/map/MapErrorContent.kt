/*
 * Wraps the activity's renderError call as a composable lambda, capturing the exception and offset
 * so they can be passed as content.
 */
package app.address.map

import androidx.compose.runtime.Composable
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

class MapErrorContent(
    val activity: FormMapActivity,
    val exception: Exception,
    val offset: Float
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.renderError(exception, offset)
    }
}
