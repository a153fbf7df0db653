/*
 * Shows a today item's details text as a full-width tappable area that reports the item through
 * onItemClick.
 */
package app.ui.today

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem

internal class TodayItemDetailsContent(
    private val item: TodayItem,
    private val interactionSource: MutableInteractionSource,
    private val onItemClick: (TodayItem) -> Unit,
) {

    @Composable
    operator fun invoke() {

        // The caller-supplied interaction source and the current LocalIndication are passed to
        // clickable, so other elements using that source can share or observe the press state.
        // clickable sits before padding, so taps on the padded area also count.
        Text(
            text = item.details,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource, LocalIndication.current, onClick = TodayItemTapAction(onItemClick, item))
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 20.dp
                ),
            fontSize = 15.sp,
            letterSpacing = (-0.02).sp,
            lineHeight = 20.sp
        )
    }
}
