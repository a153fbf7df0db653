package menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui2.ScaffoldScreen

// The scaffold names the connect-with-us screen passes.

@Composable
internal fun ScaffoldScreen.WithIconScreenScaffold(
    header: String,
    icon: ImageVector,
    onExit: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = WithIconScreenScaffold(header = header, mainIcon = icon, onBack = onExit, content = content)

/** The content body under its [label] (the screen's description line). */
@Composable
internal fun ScaffoldScreen.ContentBody(label: String, content: @Composable ColumnScope.() -> Unit) =
    ContentBody(header = label, content = content)
