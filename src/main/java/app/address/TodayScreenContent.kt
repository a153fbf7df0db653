/*
 * Lays out a header row above a body column, with the content of both supplied by the caller as
 * composable slots. The header row fills the width and draws the given drawable resource stretched
 * to its bounds (FillBounds) behind the header content, so the image can distort to fit.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun TodayScreenContent(
    backgroundRes: Int,
    modifier: Modifier,
    headerSlot: @Composable () -> Unit,
    bodySlot: @Composable ColumnScope.() -> Unit,
) {
    // Only the body column gets the caller's modifier; this outer column always fills the width
    // whatever modifier is passed.
    Column(modifier = Modifier.fillMaxWidth()) {
        // start 25.dp, top 17.dp, end 23.dp, bottom 18.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .paint(painterResource(backgroundRes), contentScale = ContentScale.FillBounds)
                .padding(25.dp, 17.dp, 23.dp, 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            headerSlot()
        }
        // 16.dp all sides
        Column(modifier = modifier.padding(16.dp)) {
            bodySlot()
        }
    }
}
