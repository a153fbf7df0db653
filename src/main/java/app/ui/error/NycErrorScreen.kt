/*
 * Shows a full-screen error page: View draws ErrorContent, a column holding a back button that
 * calls finish and a row pairing an icon with the undefined-error text. The column takes the theme
 * background colour and keeps its content clear of the navigation bar by bottom padding taken from
 * the window insets.
 */
package app.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons2.ShareIcon
import app.textfield.backButton
import app.theme.headlineSmallStyle
import app.theme.iconColor
import context.ScreenContext
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import screen.ComposeScreenBase
import screen.ScreenView

class NycErrorScreen(
    config: ScreenContext,
    screen: ScreenView,
    args: List<Any>,
    resId: Int
) : ComposeScreenBase(config, screen, args, resId) {

    @Composable
    override fun View(modifier: Modifier) {
        ErrorContent()
    }

    @Composable
    internal fun ErrorContent() {
        // Pad the content by the navigation bar insets.
        val insets = WindowInsets.navigationBars.asPaddingValues()
        // The bottom padding adds the top and bottom navigation-bar insets together, so a bar at
        // either edge pushes content up; the second padding then adds 16 dp at the start, end and
        // bottom and 44 dp at the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(bottom = insets.calculateTopPadding() + insets.calculateBottomPadding())
                .padding(
                    16.dp, 44.dp, 16.dp, 16.dp
                )
        ) {
            // Passing finish as the back action closes this screen.
            backButton(onBack = ::finish)
                        Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same string serves as the icon's content description and as the visible
                // text; the 10 dp end padding separates the icon from the text.
                Icon(
                    ShareIcon.getShareIcon(Nyc311),
                    stringResource(R.string.undefined_error_desc),
                    modifier = Modifier
                        .padding(end = 10.dp), tint = iconColor
                )
                Text(
                    text = stringResource(R.string.undefined_error_desc),
                    style = MaterialTheme.typography.headlineSmallStyle()
                )
            }


        }
    }
}
