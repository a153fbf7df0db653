/*
 * Holds two composable lambdas for the form screen: title-bar text in the theme's subtitle style,
 * and submit-button content showing the trash icon at 24 dp in the outline color.
 */
package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons2.trash
import app.theme.outlineColor
import app.theme.subtitleStyle
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

object FormComposables {
    val titleBarContent: @Composable () -> Unit = {
        Text(
            stringResource(2131820694),
            style = MaterialTheme.typography.subtitleStyle()
        )
    }

    /**
     * The RowScope receiver means it can only be invoked inside a row scope, such as a button's
     * content slot.
     */
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Nyc311.trash,
            stringResource(2131820691),
            Modifier.size(24.dp),
            outlineColor
        )
    }
}
