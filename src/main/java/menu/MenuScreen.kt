/*
 * Draws the "connect with us" screen: a scaffold with a header and icon whose body lists contact
 * links as bordered cards, then a bold heading, then social links in a grid of icon tiles. Both
 * link lists and the tap handler come from a LinksViewModel supplied by Hilt. Each tile and card
 * passes its link and the current Context back to invokeLink.
 */
package menu

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.icons3.ConnectWithUsIconHolder
import app.textfield.LinkCardContainer
import app.textfield.LinkItem
import app.textfield.iconLabel
import app.theme.labelMediumStyle
import app.ui2.ImageVectorLink
import app.ui2.ScaffoldScreen
import gov.dorlelor.doitt.ThreeOneOne.R

class MenuScreen : ScaffoldScreen() {
    @Composable
    override fun View(modifier: Modifier) {
        // Closing the scaffold calls finish, and the body is filled by showScreen under the
        // contact_311 label.
        WithIconScreenScaffold(
            header = stringResource(R.string.connect_with_us),
            icon = ConnectWithUsIconHolder.getConnectWithUsIcon(),
            onExit = ::finish,
            content = {
                ContentBody(label = stringResource(R.string.contact_311)) {
                    showScreen()
                }
            }
        )
    }


    /**
     * Lays the links out as equal-width tiles, at most three per row, each at least 100dp wide and
     * 80dp tall, 12dp apart.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun showLinks(links: List<ImageVectorLink>, onLink: (Context, ImageVectorLink) -> Unit) {
        // Read once outside the loop so every click lambda captures the same Context.
        val context = LocalContext.current
        FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), maxItemsInEachRow = 3) {
            links.forEach { link ->
                val label = stringResource(link.resourceId)
                iconLabel(
                    label = label,
                    icon = link.icon,
                    onClick = { onLink(context, link) },
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .heightIn(min = 80.dp)
                        .widthIn(min = 100.dp)
                        .weight(1f))
            }
            // if the number of links is an odd number, the last link will be at half width, which looks unbalanced.
            // so add an invisible link to take up the needed space
            if (links.size.mod(2) != 0) {
                // With five links, for example, the second row holds two tiles plus this spacer,
                // so each tile takes a third of the width.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * Draws the links as rows inside one card with a 0.1dp border.
     */
    @Composable
    fun showLinkCards(links: List<ImageVectorLink>, onLink: (Context, ImageVectorLink) -> Unit) {
        LinkCardContainer(borderWidth = 0.1.dp) {
            // Throws on an empty list, so callers must pass at least one link.
            val firstLink = links.first()
            links.forEach {
                // The second argument is false only for items equal to the first one, so the first
                // row is drawn differently from the rest.
                LinkItem(it, it != firstLink, onLink)
            }
        }
    }

    /**
     * Fixes the order on screen: contact cards, then the "follow" heading, then the social tiles.
     */
    @Composable
    fun showScreen(viewModel: LinksViewModel = hiltViewModel()) {
        val heading = stringResource(R.string.follow_311)
        val labelMedium = MaterialTheme.typography.labelMediumStyle()
        // The bound reference viewModel::invokeLink lets both lists report taps to the same view
        // model.
        showLinkCards(viewModel.contactLinks, viewModel::invokeLink)
        Text(
            text = heading,
            modifier = Modifier
                .padding(start = 16.dp, top = 40.dp, bottom = 12.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            style = labelMedium)
        showLinks(viewModel.socialLinks, viewModel::invokeLink)

    }
}
