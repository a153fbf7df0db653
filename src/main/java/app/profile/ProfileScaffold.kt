package app.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.ui2.ScaffoldScreen

// The shared scaffolds under the names the profile screen passes them.

/** The icon scaffold; its action ([actionTextRes], Save) closes the screen the way back does. */
@Composable
internal fun ScaffoldScreen.WithIconScreenScaffold(
    title: String,
    icon: ImageVector,
    actionTextRes: Int,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = WithIconScreenScaffold(header = title, mainIcon = icon, onBack = onBack) {
    // The action button only calls onBack, so any saving has to happen in the onBack the caller
    // passes.
    TextButton(onClick = onBack, modifier = Modifier.align(Alignment.End)) { Text(stringResource(actionTextRes)) }
    // The caller's content comes after the action button, below it in the column.
    content()
}

/** The content body: the form's title, its text, and its footer, a link to [onInfoRequested]. */
@Composable
internal fun ScaffoldScreen.ContentBody(
    formTitleText: String,
    formBodyText: String,
    formFooterText: String,
    onInfoRequested: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = ContentBody(header = formTitleText, subtitle = formBodyText, footer = formFooterText, onBack = onInfoRequested, content = content)
