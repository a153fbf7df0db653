package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.scaledFontSize
import resources.stringResource
import app.theme.tabLabelColor
import y0.c_2

/**
 * Single-line text label for a bottom-bar tab.
 */
class TabLabel {
    constructor(
         tab: TabNavHost.RouteTab
    ) {
        this.tab = tab
    }

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(stringId = tab.getDescriptionResId()),
            modifier = Modifier.semantics(false, TabSemanticsSetter.instance),
            maxLines = 1,
            style = TextStyle(
                color = tabLabelColor(schemeToken = MaterialTheme.colorScheme),
                fontSize = scaledFontSize(fontSize = 15, densityMultiplier = 1.3f),
                fontWeight = FontWeight.j,
                letterSpacing = c_2.m(0.01)
            )
        )
    }

     val tab: TabNavHost.RouteTab
}
