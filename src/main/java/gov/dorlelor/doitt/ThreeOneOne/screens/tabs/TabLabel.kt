/*
 * Composable one-line label for a tab that resolves the tab's name as a string resource and styles
 * it with the theme's tab label color and a scaled font.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.scaledFontSize
import androidx.compose.ui.res.stringResource
import app.theme.tabLabelColor
import androidx.compose.ui.unit.em
import app.ui.today.SemanticsFlagSetter

class TabLabel {
    constructor(
         tab: TabNavHost.RouteTab
    ) {
        this.tab = tab
    }

    @Composable
    operator fun invoke() {
        // semantics(false, ...) does not merge descendants and applies SemanticsFlagSetter;
        // scaledFontSize gets base 15 with multiplier 1.3f, and 0.01em spacing adds a hundredth of
        // the font size between letters.
        Text(
            text = stringResource(tab.name),
            modifier = Modifier.semantics(false, SemanticsFlagSetter),
            maxLines = 1,
            style = TextStyle(
                color = tabLabelColor(schemeToken = MaterialTheme.colorScheme),
                fontSize = scaledFontSize(fontSize = 15, densityMultiplier = 1.3f),
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.01.em
            )
        )
    }

     val tab: TabNavHost.RouteTab
}
