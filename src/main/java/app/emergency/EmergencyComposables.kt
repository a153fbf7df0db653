/*
 * Holds the title and description slots for the emergency notice that HomelessAssistanceScreen
 * draws through EmergencyScreen. Both read their texts from string resources and use the app's
 * typography styles. The description also puts a thin vertical divider between its two texts.
 */
package app.emergency

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textfield.PaddedSpacer
import app.theme.dividerColor
import app.theme.labelLargeEmphasizedStyle
import app.theme.titleMediumProminentStyle
import app.theme.titleSmallStyle

object EmergencyComposables {
    /**
     * Takes no receiver, matching the title slot of EmergencyScreen, which calls it after the icon
     * and its spacer.
     */
    val titleStyle: @Composable () -> Unit = {
        Text(
            stringResource(id = 2131821005), modifier = Modifier.fillMaxWidth(1.0f),
            style = MaterialTheme.typography.titleSmallStyle()
        )
    }

    /**
     * Needs ColumnScope as its receiver because the divider below is centred with align, which
     * only exists inside a Column. The divider is 96 dp tall with 8 dp of padding above and below,
     * so it takes 112 dp between the two texts.
     */
    val bodyStyle: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(2131821003),
            modifier = Modifier.fillMaxWidth(1.0f),
            style = MaterialTheme.typography.labelLargeEmphasizedStyle(),
        )

        PaddedSpacer(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .height(96.dp)
                .align(Alignment.CenterHorizontally),
            color = dividerColor,
            width = 1f,
        )

        Text(
            stringResource(2131821004),
            modifier = Modifier.fillMaxWidth(1.0f),
            style = MaterialTheme.typography.titleMediumProminentStyle(),
        )
    }
}
