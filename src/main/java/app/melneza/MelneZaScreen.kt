/*
 * Compose screen that shows the links inside an icon scaffold. View gets the view model through
 * Hilt and keeps it in a field so dispose can cancel a running load job. renderContent passes the
 * request status and a refresh action to ContentSwitcher, which wraps the rendered list. Each link
 * is drawn as an outlined card whose whole row opens the link when tapped.
 */
package app.melneza

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.CityLink
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.MelneZa
import app.theme.labelLargeStyle
import app.theme.labelMediumStyle
import app.theme.surfaceColor

class MelneZaScreen : ScaffoldScreen(), ScreenContract {

    /**
     * Assigned on each composition of View; dispose checks isInitialized because it may be called
     * before View has assigned it.
     */
    private lateinit var viewModel: MelneZaViewModel

    override fun dispose() {
        if (::viewModel.isInitialized) {
            // Cancels any in-flight load and drops the reference to it.
            viewModel.job?.cancel()
            viewModel.job = null
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        viewModel = hiltViewModel()
        val title = stringResource(R.string.tab_melneza)
        val icon = AppIcons.bridgeIcon
        WithIconScreenScaffold(title, icon) {
            renderContent(viewModel)
        }
    }

    @Composable
    fun renderContent(viewModel: MelneZaViewModel) {
        // The status is read once per composition and handed to ContentSwitcher together with a
        // refresh callback that reloads through the view model.
        val status = viewModel.status.value
        val onRefresh = RefreshTracker(viewModel = viewModel)
        ContentSwitcher(
            contentDescription = stringResource(R.string.a11y_list_melneza),
            status = status,
            onRefresh = onRefresh
        ) {
            // Links may still be null at this point, and then nothing is drawn.
            renderLinks(viewModel.links, LinkTapHandler(viewModel = viewModel))
        }
    }

    @Composable
    fun renderLinks(links: MelneZa?, onTap: LinkTapHandler) {
        // A null response or a null list renders no cards, and every link gets its own outlined
        // card.
        links?.links?.forEach { link ->
            card(
                cornerRadius = 10,
                borderWidth = 0.1.dp,
                style = CardStyles.outlined(CardStyles.Default)
            ) {
                renderLink(link, onTap)
            }
        }
    }

    @Composable
    fun renderLink(link: CityLink, onTap: LinkTapHandler) {
        // The context is captured during composition because the click lambda runs outside it, and
        // LocalContext can only be read in a composable.
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onTap(context, link) }
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With an empty content description, accessibility services skip the icon, and the
            // title text carries the meaning.
            Icon(
                link.icon,
                contentDescription = "",
                modifier = Modifier.padding(top = 4.dp, end = 10.dp),
                tint = surfaceColor
            )
            Column {
                Text(
                    link.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 2.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMediumStyle()
                )
                // The description overrides the style's font size and line height with 15sp and
                // 22sp.
                Text(
                    link.description,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 15.sp,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.labelLargeStyle()
                )
            }
        }
    }
}
