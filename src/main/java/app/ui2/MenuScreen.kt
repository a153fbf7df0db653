/*
 * Builds the app menu as an Appyx node whose View composes one scrolling column: a title, a
 * profile header and grouped link cards. State and actions come from a Hilt-provided
 * MenuViewModel. The header collects the view model's user and minimized flows. Clicks go through
 * small handler objects (ProfileClickHandler, MinimizeProfileHandler, InvokeLinkHandler) that call
 * back into that view model. The header takes one of three shapes: the user's profile row when a
 * profile exists, otherwise the full set-up card or its minimized link, and each reports a
 * different ProfileMode when tapped.
 */
package app.ui2

import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumble.appyx.core.modality.BuildContext as ScreenBundle
import app.profile.UserProfile
import com.bumble.appyx.core.node.EmptyNodeView
import com.bumble.appyx.core.node.Node as Screen
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.node.NodeView as ScreenActivity
import gov.dorlelor.doitt.ThreeOneOne.R
import app.theme.screenTitle
import app.ui2.MenuViewModel.ProfileMode
import kotlinx.coroutines.flow.StateFlow

/**
 * The constructor parameters go straight to the Appyx node base; the defaults supply an empty view
 * and no plugins.
 */
class MenuScreen(
    bundle: ScreenBundle,
    activity: ScreenActivity = EmptyNodeView,
    state: List<Plugin> = emptyList(),
) : Screen(bundle, activity, state) {

    @Composable
    override fun View(modifier: Modifier) {
        // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
        // recompositions reuse the same view model and the same flows.
        val viewModel = hiltViewModel<MenuViewModel>()
        val scrollState = rememberScrollState()
        val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()

        // The paddings come before verticalScroll, so the 16dp side and 54dp top insets sit
        // outside the scrolling viewport. Content scrolls inside them, not under them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 16.dp)
                .padding(top = 54.dp)
                .verticalScroll(scrollState)
        ) {
            Text(
                text = stringResource(R.string.app_menu),
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 8.dp),
                style = MaterialTheme.typography.screenTitle()
            )

            // The handlers are rebuilt on each recomposition, but each one holds only the view
            // model, so any instance behaves the same.
            renderProfileHeader(
                user = viewModel.user,
                isMinimized = viewModel.isMinimized,
                profileLink = viewModel.profileLink,
                onProfileClicked = ProfileClickHandler(viewModel),
                onMinimize = MinimizeProfileHandler(viewModel),
            )

            renderLinkGroups(
                links = viewModel.links,
                onLinkClicked = InvokeLinkHandler(viewModel),
            )

            // Keeps the last items clear of the navigation bar.
            Spacer(Modifier.height(navigationBarsPadding.calculateBottomPadding()))
        }
    }

    // Shows the signed-in user's profile, or else the profile set-up prompt
    // in its minimized and full forms.
    @Composable
    fun renderProfileHeader(
        user: StateFlow<UserProfile>,
        isMinimized: StateFlow<Boolean>,
        profileLink: ImageVectorLink,
        onProfileClicked: ProfileClickHandler,
        onMinimize: MinimizeProfileHandler,
    ) {
        // Collecting both flows here makes the header recompose whenever either one emits, which
        // moves it between the branches below.
        val minimizedState = isMinimized.collectAsState()
        val userState = user.collectAsState()
        // While isBlank() reports false, the edit row is shown and the minimized flag plays no
        // part.
        if (!userState.value.isBlank()) {
            renderUserProfile(
                userProfile = userState.value,
                profileLink = profileLink,
                onProfileClicked = onProfileClicked,
            )
        } else {
            // Box stacks the link and the card in the same place. They get opposite visible flags,
            // so only one is asked to show: false shows the full card and hides the link, true
            // does the reverse.
            Box {
                renderProfileLink(
                    profileLink = profileLink,
                    isMinimized = minimizedState.value,
                    onProfileClicked = onProfileClicked,
                )
                renderProfileCard(
                    profileLink = profileLink,
                    isMinimized = minimizedState.value,
                    onProfileClicked = onProfileClicked,
                    onMinimize = onMinimize,
                )
            }
        }
    }

    @Composable
    fun renderProfileCard(
        profileLink: ImageVectorLink,
        isMinimized: Boolean,
        onProfileClicked: ProfileClickHandler,
        onMinimize: MinimizeProfileHandler,
    ) {
        // The card is visible only while not minimized. Inside it, the close button calls
        // onMinimize and the action button opens the profile in Large mode.
        MenuCard(
            borderWidth = 0.1.dp,
            visible = !isMinimized,
        ) {
            ProfileCardContent(
                profileLink = profileLink,
                minimizeHandler = onMinimize,
                profileHandler = onProfileClicked,
            )
        }
    }

    @Composable
    fun renderProfileLink(
        profileLink: ImageVectorLink,
        isMinimized: Boolean,
        onProfileClicked: ProfileClickHandler,
    ) {
        // The link is visible only while minimized and fades in when it appears; a tap reports
        // ProfileMode.Small.
        MenuSurface(
            borderWidth = 0.1.dp,
            visible = isMinimized,
            enter = fadeIn(),
        ) {
            // The context is read during composition and captured by the click lambda, because a
            // CompositionLocal can't be read from inside a plain callback.
            val context = LocalContext.current
            renderLink(link = profileLink) {
                onProfileClicked(context, profileLink, ProfileMode.Small)
            }
        }
    }

    @Composable
    fun renderUserProfile(
        userProfile: UserProfile,
        profileLink: ImageVectorLink,
        onProfileClicked: ProfileClickHandler,
    ) {
        val context = LocalContext.current
        // The surface is drawn with 4dp elevation and is given no visible flag, so it shows
        // whenever a profile exists; a tap reports ProfileMode.Edit.
        MenuSurface(
            elevation = 4.dp,
            borderWidth = 0.1.dp,
        ) {
            renderLink(link = profileLink) {
                onProfileClicked(context, profileLink, ProfileMode.Edit)
            }
        }
    }

    @Composable
    fun renderLinkGroups(
        links: List<List<ImageVectorLink>>,
        onLinkClicked: (Context, ImageVectorLink) -> Unit,
    ) {
        // Each inner list becomes its own card, in list order; an empty outer list renders
        // nothing.
        links.forEach { linkGroup ->
            renderLinkGroup(
                groupLinks = linkGroup,
                onLinkClicked = onLinkClicked,
            )
        }
    }

    @Composable
    fun renderLinkGroup(
        groupLinks: List<ImageVectorLink>,
        onLinkClicked: (Context, ImageVectorLink) -> Unit,
    ) {
        MenuCard(borderWidth = 0.1.dp) {
            val context = LocalContext.current
            groupLinks.forEachIndexed { index, link ->
                renderLink(link = link) {
                    onLinkClicked(context, link)
                }
                // Dividers go only between rows. With three links, lastIndex is 2, so indices 0
                // and 1 each get a divider and index 2 gets none, two in all. A single link gets
                // none.
                if (groupLinks.lastIndex > index) HorizontalDivider()
            }
        }
    }

    @Composable
    private fun renderLink(
        link: ImageVectorLink,
        onClick: () -> Unit,
    ) {
        // clickable comes before padding, so the whole padded row takes the tap, not just the icon
        // and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description; the title text beside it carries the label.
            Icon(imageVector = link.imageVector, contentDescription = null)
            Text(
                text = stringResource(link.title),
                modifier = Modifier.padding(start = 16.dp),
            )
        }
    }

}
