/*
 * Composable that runs an Appyx NodeHost on the activity's integration point, with
 * IntegrationLambda(activity, 1) as the root node factory.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu

import androidx.compose.runtime.Composable
import com.bumble.appyx.core.integration.NodeHost
import integration.IntegrationLambda

class MenuIntegrationContent(
     val activity: MenuActivity
) {
    @Composable
    operator fun invoke() {
        NodeHost(integrationPoint = activity.appyxIntegrationPoint, factory = IntegrationLambda(activity, 1))
    }
}
