/*
 * Builds the Compose UI for the main request menu. View wraps Screen in a header scaffold, and
 * Screen hands the view model's status to ContentSwitcherNoScroll with ScreenSwitcher as its
 * content. ScreenSwitcher crossfades between a banner-only layout, used while maintenance or a
 * required update is flagged, and MainScreen. MainScreen stacks an optional form-update banner,
 * the search field and MenuSwitcher, which crossfades between the category menu and the filtered
 * results. All state lives in RequestMenuViewModel: status, flags, searchText, menu, filteredMenu
 * and the saved scroll position. The composables read that state and pass it callbacks built from
 * the view model.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import android.util.Log
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import animation.pulseAnimation
import animation.updateRequiredIndicator
import com.bumble.appyx.core.modality.BuildContext
import components.ContentCard
import components.MaintenanceBanner
import components.MenuDivider
import app.textfield.SearchField
import app.textfield.UpdateBanner
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import icons.RequestIcon
import app.icons2.searchIcon2 as SearchIcon2
import kotlinx.coroutines.flow.StateFlow
import app.theme.AppShapes
import app.theme.BannerTextColor
import app.theme.accent
import app.theme.categoryTitle
import app.theme.onAccent
import app.theme.AppShapes.pill
import app.theme.scaledDp
import ui.scaledSp
import app.theme.updateRequiredContent

/**
 * Passes buildContext and owner on to RequestBaseMenuScreen. View also uses owner for back
 * navigation, and every other composable here is reached through View.
 */
class RequestMainMenuScreen(
    buildContext: BuildContext,
    owner: RequestMenuNav
) : RequestBaseMenuScreen(buildContext, owner) {

    init {
        // Sits in init, so it logs once for each instance that is built, not on every
        // recomposition.
        Log.i("MENU", "RequestMainMenuScreen:init")
    }

    /**
     * View passes in the instance it already got, so the hiltViewModel() default is not used on
     * that path.
     */
    @Composable
    fun Screen(viewModel: RequestMenuViewModel = hiltViewModel()) {
        // Collecting the status flow recomposes Screen each time the status changes, so
        // ContentSwitcherNoScroll always gets the latest value.
        val status by viewModel.status.collectAsState()
        ContentSwitcherNoScroll(
            status = status,
            onRefresh = RequestMainMenuScreenScreen1(viewModel)
        ) {
            ScreenSwitcher(viewModel)
        }
    }

    @Composable
    fun ScreenSwitcher(viewModel: RequestMenuViewModel) {
        val inMaintenance by viewModel.isMaintenance.collectAsState()
        val updateRequired by viewModel.isUpdateRequired.collectAsState()
        // Either flag alone is enough. For example, maintenance true with update false still gives
        // true, and the whole main screen, search box included, is replaced by banners.
        val showBanners = inMaintenance || updateRequired
        // This callback is built again on each recomposition from the same view model and is
        // passed down to UpdateBanner as a (Context) -> Unit.
        val onAppUpdate = RequestMainMenuScreenScreenSwitcher11(viewModel)
        // The crossfade is keyed only on the combined boolean. A switch from one flag to the other
        // while showBanners stays true does not animate here. ShowBanners simply gets the new flag
        // values from this scope.
        Crossfade(
            targetState = showBanners,
            animationSpec = tween(500),
            label = "Screen-Switcher",
        ) { banners ->
            if (banners) {
                ShowBanners(
                    inMaintenance,
                    updateRequired,
                    onAppUpdate
                )
            } else {
                MainScreen(viewModel = viewModel)
            }
        }
    }

    @Composable
    fun ShowBanners(
        inMaintenance: Boolean,
        updateRequired: Boolean,
        onAppUpdate: (Context) -> Unit
    ) {
        // Background comes before padding in the chain, so it also covers the 12dp top gap.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxSize()
                .padding(top = 12.dp)
        ) {
            // The update banner only shows when no maintenance is going on
            UpdateBanner(updateRequired && !inMaintenance, onAppUpdate)
            // Animates only the maintenance banner, using the default crossfade spec. When
            // maintenance is false the slot renders nothing. So with update true and maintenance
            // false, only the update banner shows, and with both true, only the maintenance banner
            // shows.
            Crossfade(
                targetState = inMaintenance,
                label = "Show-Banners"
            ) { maintenance ->
                if (maintenance) MaintenanceBanner()
            }
        }
    }

    /**
     * Draws an inline update prompt that is tapped as a whole. The click action is built from
     * onUpdateApp and the current context, and that builder supplies the Boolean argument of
     * onUpdateApp.
     */
    @Composable
    fun FormUpdateBanner(onUpdateApp: (Context, Boolean) -> Unit) {
        val context = LocalContext.current
        // Order matters here. Shadow, click area and background cover the full row, which is at
        // least 50dp tall, and the final padding only insets the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .shadow(2.dp)
                .clickable(onClick = RequestMainMenuScreenFormUpdateBannerAction(onUpdateApp, context))
                .background(MaterialTheme.colors.onPrimary)
                .padding(
                    start = scaledDp(20, 1.0f),
                    top = 5.dp,
                    bottom = 5.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 40dp pulsing box is the leading visual of the banner and takes no input of its
            // own.
            Box(modifier = Modifier.size(40.dp).pulseAnimation())
            // Joins a bold 17-scale title and a 14-scale message into one text. No separator is
            // appended between them, so any spacing has to come from the string resources.
            val message = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = BannerTextColor,
                        fontSize = scaledSp(17, 1.4f),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(stringResource(R.string.requestUpdateTitle))
                }
                withStyle(
                    SpanStyle(
                        color = BannerTextColor,
                        fontSize = scaledSp(14, 1.4f)
                    )
                ) {
                    append(stringResource(R.string.requestUpdateMessage))
                }
            }
            // weight(1f) gives the message all the width left over, so the trailing button keeps
            // its natural size.
            Text(
                message,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 4.dp)
            )
            // The outer end padding sits outside the pill background, and the inner padding insets
            // the label inside it. The label is not clickable itself, since taps are handled by
            // the row.
            Text(
                text = stringResource(R.string.requestUpdateButton),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .background(MaterialTheme.colors.accent, AppShapes.pill)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = MaterialTheme.colors.onAccent,
                fontSize = scaledSp(14, 1.5f),
                fontWeight = FontWeight(500),
                letterSpacing = 0.45.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun MainScreen(viewModel: RequestMenuViewModel) {

        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(MaterialTheme.colors.background)
                .fillMaxSize()
        ) {
            // Reads the updateRequired flag from the loaded menu. This is separate from
            // isUpdateRequired, which ScreenSwitcher uses to replace the whole screen.
            if (viewModel.requestMenu.updateRequired)
                FormUpdateBanner(RequestMainMenuScreenUpdateAppRef(viewModel))
            // Only the search box gets the 16dp side insets here. MenuSwitcher applies its own
            // padding for each branch.
            Box(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 14.dp,
                    end = 16.dp
                )
            ) {
                SearchBox(viewModel)
            }
            MenuSwitcher(viewModel)
        }
    }

    @Composable
    fun MenuSwitcher(viewModel: RequestMenuViewModel) {
        val searchText = viewModel.searchText
        // Keying remember on searchText makes a fresh derivedStateOf each time the text changes.
        // The boolean it produces comes from the view model.
        val showMainMenu = remember(
            searchText
        ) { derivedStateOf(RequestMainMenuScreenMenuSwitcherShowMainMenu11(viewModel)) }
        // The derived boolean value is the crossfade target
        Crossfade(
            targetState = showMainMenu.value,
            label = "Menu-Switcher"
        ) { isMainMenu ->
            if (isMainMenu) {
                // Only the category menu gets 16dp side padding. The filtered rows set their own
                // 30dp start and 16dp end insets.
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    MenuBody(viewModel)
                }
            } else {
                // Passes the filteredMenu StateFlow itself, not a value, so FilteredMenu collects
                // it. Both callbacks are built from the view model.
                FilteredMenu(
                    viewModel.filteredMenu,
                    viewModel.searchText,
                    RequestMainMenuScreenMenuSwitcher12(viewModel),
                    RequestMainMenuScreenMenuSwitcher13(viewModel)
                )
            }
        }
    }

    @Composable
    fun SearchBox(viewModel: RequestMenuViewModel){
        // The field shows viewModel.searchText and sends edits and clears back through handlers
        // built from the view model. The view model is therefore the only holder of the text.
        SearchField(
            value = viewModel.searchText,
            placeholder = stringResource(R.string.searchPlaceholder),
            onValueChange = RequestMainMenuScreenSearchBox1(viewModel),
            onClear = RequestMainMenuScreenSearchBox2(viewModel),
        )
    }

    @Composable
    fun MenuBody(viewModel: RequestMenuViewModel){
        val menu = viewModel.menu
        // An empty menu draws nothing at all: no list and no placeholder.
        if (menu.isNotEmpty()) {
            // The saved position is only read when the list state is first created. Later changes
            // to it do not move the list.
            val listState = rememberLazyListState(viewModel.getScrollPosition())
            // Remembers the scroll position in the view model
            LaunchedEffect(listState) {
                // Keyed on listState, the effect starts once for each list state and is cancelled
                // when MenuBody leaves composition, for example when MenuSwitcher fades to the
                // filtered results.
                RequestMainMenuScreenMenuBodyEffect(listState, viewModel)
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 4.dp),
                state = listState
            ) {
                // The builder gets menu, this screen and the view model, and is invoked with the
                // LazyListScope to emit the rows.
                RequestMainMenuScreenMenuBody2(menu, this@RequestMainMenuScreen, viewModel)(this)
            }
        }
    }

    /**
     * Shows the category name with a 40dp top gap. The rows card follows only when the category
     * has a menu, so a null menu leaves just the title.
     */
    @Composable
    fun Category(
        category: CategoryRequestItem,
        onUpdateApp: (Context, RequestItem, Boolean) -> Unit
    ) {
        val name = category.name
        Text(
            text = name,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 40.dp
            ),
            style = MaterialTheme.typography.categoryTitle
        )
        val menu = category.menu
        if (menu != null)
            ContentCard(cornerRadius = 12, elevation = 0) {
                // The lambda is built from the category menu, this screen and onUpdateApp, then
                // called at once inside the card content.
                RequestMainMenuScreenCategoryLambda(menu, this@RequestMainMenuScreen, onUpdateApp)()
            }
    }

    /**
     * Collects the filtered list. A null value renders nothing, while an empty list still creates
     * an empty LazyColumn. The rows come from a builder that also gets searchText and both
     * callbacks.
     */
    @Composable
    fun FilteredMenu(
        filteredMenu: StateFlow<List<RequestItem>?>,
        searchText: String,
        onSearchClicked: (Context) -> Unit,
        onUpdateApp: (Context, RequestItem, Boolean) -> Unit
    ) {
        val menu = filteredMenu.collectAsState().value
        if (menu != null)
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 4.dp)
            ) {
                RequestMainMenuScreenFilteredMenuLambda(menu, this@RequestMainMenuScreen, searchText, onUpdateApp, onSearchClicked)(this)
            }
    }

    /**
     * Draws a divider, inset 16dp on both sides, above a full-width clickable row. Its click
     * action is built from onSearchClicked and the current context.
     */
    @Composable
    fun SearchOnlineRow(searchText: String, onSearchClicked: (Context) -> Unit) {
        val context = LocalContext.current
        MenuDivider(
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            startIndent = 16.dp,
            endIndent = 16.dp
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = RequestMainMenuScreenSearchOnlineRow1(onSearchClicked, context))
                .padding(
                    start = 30.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
        ) {
            Icon(
                imageVector = Nyc311.SearchIcon2,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = 2.dp, end = 8.dp)
                    .requiredHeight(24.dp),
                tint = MaterialTheme.colors.accent
            )
            // A fixed prefix followed by the query in bold. For example, the search "noise" reads
            // "Search NYC311 Online for " with "noise" in bold.
            val text = buildAnnotatedString {
                append("Search NYC311 Online for ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(searchText)
                }
            }
            Text(
                text,
                modifier = Modifier.padding(start = 4.dp),
                color = MaterialTheme.colors.accent,
                fontSize = 20.sp
            )
        }
    }

    /**
     * Each row remembers its own showDialog flag. The click action gets the item, that flag, this
     * screen and the context: inside the modifier argument, this still refers to the screen
     * instance, not the RowScope.
     */
    @Composable
    fun FilteredRow(
        item: RequestItem,
        searchText: String,
        onUpdateApp: (Context, RequestItem, Boolean) -> Unit
    ) {
        val context = LocalContext.current
        val showDialog = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = RequestMainMenuScreenFilteredRowAction(item, showDialog, this, context, searchText))
                .padding(
                    start = 30.dp, top = 8.dp, end = 16.dp, bottom = 8.dp
                )
        ) {
            // One color is used for the icon, the name and the keys. Items that need an update use
            // updateRequiredContent, and all others use onBackground.
            val color = if (item.updateRequired) {
                MaterialTheme.colors.updateRequiredContent
            } else {
                MaterialTheme.colors.onBackground
            }
            Icon(
                imageVector = Nyc311.RequestIcon,
                contentDescription = item.searchTitle,
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        end = 16.dp
                    )
                    .height(24.dp)
                    .requiredSize(24.dp),
                tint = color
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .weight(1f)
            ) {
                Text(
                    text = item.matchedName,
                    color = color,
                    fontSize = scaledSp(19, 1.5f)
                )
                // matchedKeys is an optional second line. When it is null, only the matched name
                // is shown.
                item.matchedKeys?.let { keys ->
                    Text(
                        text = keys,
                        color = color,
                        fontSize = scaledSp(14, 1.5f)
                    )
                }
            }
            // The trailing indicator appears only on items that need an update.
            if (item.updateRequired) {
                Box(
                    modifier = Modifier.padding(top = 10.dp).updateRequiredIndicator()
                )
            }
        }

        // Sits after the Row, outside its layout, and shares the row's showDialog state, so the
        // row's click action and the dialog read and write the same flag.
        ShowUpdateDialog(item, showDialog, onUpdateApp)
    }


    /**
     * Gets the view model from Hilt and passes it to Screen. The scaffold is padded by the system
     * bar insets, and the back action calls owner.navigateUp().
     */
    @Composable
    override fun View(modifier: Modifier) {
        val viewModel: RequestMenuViewModel = hiltViewModel()
        val title = stringResource(R.string.RequestMenu2Title)
        HeaderScreenScaffold(
            modifier = Modifier.padding(WindowInsets.systemBars.asPaddingValues()),
            header = title,
            headerIcon = Icons.Filled.ArrowBack,
            containerColor = MaterialTheme.colors.surface,
            onBack = { owner.navigateUp() },
        ) {
            Screen(viewModel)
        }
    }
}
