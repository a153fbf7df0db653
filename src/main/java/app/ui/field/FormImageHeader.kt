/*
 * Shows a centered column with an optional 32dp icon above a centered label, padded by
 * item.padding; the item's selected state decides which icon appears.
 */
package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.field.FieldChipModel
import app.theme.displaySmallStyle
import app.icons5.SuccessIcon

@Composable
fun FormImageHeader(
    item: FieldChipModel,
) {
    Column(
        modifier = Modifier.padding(item.padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A selected item shows SuccessIcon instead of its own icon, and it is drawn without
        // item.iconColor.
        if (item.isSelected) {
            Icon(
                imageVector = SuccessIcon.getIcon(),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        } else {
            // An unselected item with no icon shows only the spacer and the label.
            item.icon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = item.iconColor,
                )
            }
        }
        // The 2dp gap is kept even when no icon is drawn.
        Spacer(modifier = Modifier.size(2.dp))
        Text(
            text = item.label,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmallStyle()
        )
    }
}
