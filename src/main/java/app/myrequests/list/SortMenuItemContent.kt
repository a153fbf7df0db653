/*
 * Draws one sort option row: a radio icon followed by the option's label text, both looked up from
 * the same string resource.
 */
package app.myrequests.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import icons.RadioSelected
import icons.RadioUnselected

class SortMenuItemContent(
    val selected: Int,
    val labelRes: Int,
) {
    @Composable
    operator fun invoke(row: RowScope) {
        // selected is compared with labelRes as a resource id; only exact equality shows
        // RadioSelected, and any other value shows RadioUnselected.
        val icon = if (selected == labelRes) {
            Nyc311.RadioSelected
        } else {
            Nyc311.RadioUnselected
        }
        // The label string also serves as the icon's contentDescription.
        Icon(
            imageVector = icon,
            contentDescription = stringResource(labelRes),
            modifier = Modifier.padding(end = 16.dp),
        )
        Text(
            text = stringResource(labelRes),
        )
    }
}
