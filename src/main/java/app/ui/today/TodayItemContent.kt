/*
 * Renders one today item as an icon-and-title row followed by a status text. The two are emitted
 * as siblings, so the caller's layout places them. The status is colored primary for special
 * events and with the disabled color otherwise.
 */
package app.ui.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.sp
import app.ui.theme.accentColor
import app.ui.theme.disabledColor
import app.ui.theme.titleLargeStyle
import app.ui.units.toScaledDp
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem

/**
 * Holds a single item and reads its icon, title, status and special-event flag on each
 * composition.
 */
internal class TodayItemContent(private val item: TodayItem) {

    @Composable
    operator fun invoke() {
        TodayItemIconAndTitle()
        TodayItemStatus()
    }

    @Composable
    fun TodayItemIconAndTitle() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = item.icon,
                contentDescription = "",
                modifier = Modifier.size(40.sp.toScaledDp()),
                tint = MaterialTheme.colorScheme.accentColor()
            )
            // maxLines = 1 keeps a long title on one line, and any overflow is clipped.
            Text(
                text = item.title,
                modifier = Modifier.padding(
                    start = 19.dp,
                    end = 8.dp
                ),
                textAlign = TextAlign.Left,
                maxLines = 1,
                style = MaterialTheme.typography.titleLargeStyle()
            )
        }
    }

    @Composable
    fun TodayItemStatus() {
        // The box height matches the icon's scaled 40 sp size, so the status is centered within
        // the same height the icon uses.
        Box(
            modifier = Modifier.height(40.sp.toScaledDp()),
            contentAlignment = Alignment.Center
        ) {
            // Uses the same title style as the item title, so the status and the title share size
            // and weight.
            val style = MaterialTheme.typography.titleLargeStyle()
            Text(
                text = item.status,
                color = when {
                    item.isSpecialEvent -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.disabledColor
                },
                textAlign = TextAlign.Right,
                maxLines = 1,
                style = style
            )
        }
    }
}
