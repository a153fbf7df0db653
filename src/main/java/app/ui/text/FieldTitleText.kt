package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A field's title line as renderHintText (FieldHintKt) draws it: the title in [textStyle], marked
 * with " *" when required, an info icon when [onInfoClick] is given, then the subtitle and the
 * helper text under it in the caption style; the helper text takes the error colour when [isError].
 */
@Composable
fun FieldTitleText(
    title: String,
    modifier: Modifier,
    subtitle: String?,
    isError: Boolean,
    isRequired: Boolean,
    textStyle: TextStyle,
    onInfoClick: (() -> Unit)?,
    helperText: String?
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The asterisk is part of the title string itself, so it takes the title's style and
            // is read along with it.
            Text(if (isRequired) "$title *" else title, style = textStyle)
            if (onInfoClick != null) {
                // The icon has no content description and is drawn only when a click handler is
                // given, so it is never shown without an action.
                Icon(Icons.Outlined.Info, contentDescription = null, modifier = Modifier.clickable(onClick = onInfoClick))
            }
        }
        if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.caption)
        if (!helperText.isNullOrEmpty()) {
            Text(
                helperText,
                style = MaterialTheme.typography.caption,
                color = if (isError) MaterialTheme.colors.error else MaterialTheme.typography.caption.color
            )
        }
    }
}
