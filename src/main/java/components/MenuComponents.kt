/*
 * Supplies three independent Compose pieces: a full-width rounded, elevated card that stacks its
 * content in a column, an inset divider, and a centred two-line maintenance notice read from
 * string resources. They share no state and need no call order. The card's background comes from
 * the current Material theme's surface colour.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.dorlelor.doitt.ThreeOneOne.R

// Pieces of the new-request menu.

/** A full-width card with corners rounded by [cornerRadius] dp, raised by [elevation] dp. */
@Composable
fun ContentCard(cornerRadius: Int, elevation: Int, content: @Composable ColumnScope.() -> Unit) {
    // Padding comes after fillMaxWidth, so each card keeps an 8 dp gap above it and stacked cards
    // are spaced without spacers.
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        shape = RoundedCornerShape(cornerRadius.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = elevation.dp,
    ) {
        // The caller's content runs in ColumnScope, so its children stack vertically and can use
        // column modifiers such as weight.
        Column(content = content)
    }
}

/** A divider between menu rows, inset by [startIndent] and [endIndent]. */
@Composable
fun MenuDivider(modifier: Modifier = Modifier, startIndent: Dp = 0.dp, endIndent: Dp = 0.dp) {
    // Divider takes only a start indent, so the end indent is applied as end padding. For example,
    // startIndent 16 dp and endIndent 8 dp shorten the line by 16 dp at the start and 8 dp at the
    // end.
    Divider(modifier = modifier.padding(end = endIndent), startIndent = startIndent)
}

/** Shown instead of the menu while new requests are under maintenance. */
@Composable
fun MaintenanceBanner() {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp)) {
        // Both texts fill the width, so TextAlign.Center centres them between the 24 dp side
        // paddings. The title is 20 sp bold and the message 16 sp, 12 dp below it.
        Text(
            text = stringResource(R.string.request_menu_maintenance_title),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.request_menu_maintenance_message),
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
