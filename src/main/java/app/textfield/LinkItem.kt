/*
 * Renders one tappable row for a link entry: an icon and a label, both taken from the spec, inside
 * a padded full-width row that passes the tap to onClick. A divider may follow below.
 */
package app.textfield

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.bodyText
import app.theme.linkIcon
import app.ui2.IconSpec

@Composable
fun LinkItem(link: IconSpec, enabled: Boolean, onClick: (Context, IconSpec) -> Unit) {
    // Context is read during composition so the click lambda can hand it to onClick along with the
    // tapped spec.
    val c = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick(c, link)
            }
            .padding(horizontal = 16.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label string is reused as the icon's content description.
        Icon(
            link.icon,
            contentDescription = stringResource(link.resourceId),
            modifier = Modifier.padding(end = 10.dp),
            tint = MaterialTheme.colors.linkIcon
        )
        Text(
            text = stringResource(link.resourceId),
            style = MaterialTheme.typography.bodyText()
        )
    }
    // enabled only decides whether a divider follows; the row is clickable either way.
    if (enabled) {
        Divider(startIndent = 0.dp)
    }
}
