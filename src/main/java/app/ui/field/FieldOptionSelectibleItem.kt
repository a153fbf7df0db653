package app.ui.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.bodyLargeStyle

/**
 * One choice in an open option field (FieldOptionContent): the option's text across the card's
 * width, with LabeledContent's 20 dp side inset; a tap hands it to onClick.
 */
@Composable
fun FieldOptionSelectibleItem(
    action: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole padded row, not just the text, takes the tap
    // and its ripple.
    Text(
        text = action,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        style = MaterialTheme.typography.bodyLargeStyle(),
    )
}
