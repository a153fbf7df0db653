/*
 * Composable menu root: provides the activity's integration point as LocalIntegrationPoint and a
 * gradient brush as LocalBrush, then composes MenuIntegrationContent so everything beneath reads
 * both.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu

import ui.LocalBrush
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.bumble.appyx.core.integrationpoint.LocalIntegrationPoint
import app.theme.gradientBrush

class MenuScreenProvider(
     val activity: MenuActivity
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalIntegrationPoint provides activity.appyxIntegrationPoint, LocalBrush provides gradientBrush(), content = {
            MenuIntegrationContent(activity)()
        })
    }
}
