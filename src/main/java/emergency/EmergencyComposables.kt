/*
 * Provides two fixed composable slots for the emergency screen. Each slot is a full-width Text
 * built from a string resource and styled with a theme typography style.
 */
package emergency

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import gov.dorlelor.doitt.ThreeOneOne.R
import app.theme.captionStyle
import app.theme.labelLargeEmphasizedStyle

object EmergencyComposables {

    val TitleSlot: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_tab_emergency),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.captionStyle()
        )
    }

    /**
     * Typed as a ColumnScope extension, so it can only be invoked where a ColumnScope receiver is
     * available.
     */
    val ActionSlot: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.emergency_button_action),
            modifier = Modifier
                .fillMaxWidth(),
            style = MaterialTheme.typography.labelLargeEmphasizedStyle()
        )
    }

}
