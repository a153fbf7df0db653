/*
 * Shows the user's list of requests under a header: a bar with a sort menu and an action button,
 * then a cross-fade between an empty-state panel and a pull-to-refresh list whose rows can be
 * swiped away with an undo snackbar. State comes from StateFlows on RequestListViewModel, which
 * each composable collects on its own, and user actions go back to the view model through
 * callbacks and small action wrappers built around it. The viewModel field is assigned while View
 * composes its content, and onDispose reads it only if that assignment happened. A swiped row
 * stays pending until Undo calls the restore path or a scroll calls the remove path.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import analytics.tagScreen
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumble.appyx.core.modality.BuildContext as ScreenArgs
import components.RefreshIndicator
import components.RoundedIconButton
import components.TextButtonWithIcon
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import app.icons2.searchIcon as Lookup
import kotlinx.coroutines.flow.StateFlow
import app.complaint.ComplaintStub
import app.myrequests.list.RequestListBuilder
import app.myrequests.list.ResetListSortSuspend
import app.myrequests.list.SortMenuItemContent
import app.ui2.ScaffoldScreen
import screen.DisposableScreen
import app.theme.scaledFontSize
import ui.scaledSp
import statuscolors.statusContainerColor
import theme.actionColor
import app.theme.bodyStyle
import app.theme.indicatorColor
import theme.panelShape
import app.theme.titleStyle

/**
 * owner is passed along whenever a row or the action button navigates, and route.isFavorite
 * decides whether the top snackbar appears.
 */
class RequestListScreen(
    val owner: MyRequestNav,
    val route: MyRequestNav.Route.List,
    args: ScreenArgs
) : ScaffoldScreen(args), DisposableScreen {

    /**
     * Reading this before View has composed would throw, which is why onDispose checks
     * isInitialized first.
     */
    lateinit var viewModel: RequestListViewModel

    init {
        // Runs once per screen instance at construction, not on each recomposition.
        tagScreen("${MyRequestsTitle}")
    }

    @Composable
    override fun View(modifier: Modifier) {
        HeaderScreenScaffold(
            header = stringResource(2131821349),
            onBack = ::finish
        ) {
            // Assigned during composition; hiltViewModel hands back the same instance for the
            // current ViewModelStoreOwner, so recomposing does not swap it.
            viewModel = hiltViewModel()
            screen(viewModel)
        }
    }

    override fun onDispose() {
        // A screen disposed before its content ever composed skips remove() instead of failing.
        if (::viewModel.isInitialized) {
            viewModel.remove()
        }
    }

    @Composable
    fun screen(viewModel: RequestListViewModel) {
        Column {
            // The action button's callback is the add(owner) lambda, so it runs with this screen's
            // navigation owner.
            sortBar(
                viewModel.showSort,
                viewModel.sortOrder,
                viewModel::sort,
                { viewModel.add(owner) },
                viewModel::onMenu
            )
            // Keyed on the isEmpty value, so switching between no requests and some requests
            // animates between the two layouts.
            Crossfade(
                targetState = viewModel.isEmpty.collectAsState().value,
                label = "RequestListScreen.Screen.Crossfade"
            ) { isEmpty ->
                if (isEmpty) {
                    // The undo bar exists in the empty state too, so a pending removal can still
                    // be undone or committed there; the two refs fill emptyContent's restore and
                    // remove slots.
                    emptyContent(viewModel.showUndo, RefreshRequestsRef(viewModel), CloseRequestsRef(viewModel))
                } else {
                    // Arguments bind by position: LoadIfNeededAction to refresh, SwipeHandler to
                    // softRemove, ReloadRequestsRef to restore, CancelRequestsRef to remove,
                    // RequestTapAction to view.
                    statusContent(
                        viewModel.status,
                        viewModel.complaints,
                        viewModel.sortOrder,
                        viewModel.showUndo,
                        LoadIfNeededAction(viewModel),
                        SwipeHandler(viewModel),
                        ReloadRequestsRef(viewModel),
                        CancelRequestsRef(viewModel),
                        RequestTapAction(viewModel)
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun statusContent(
        status: StateFlow<RequestStatus>,
        complaints: StateFlow<List<ComplaintStub>>,
        sortOrderId: StateFlow<Int>,
        showUndo: StateFlow<Boolean>,
        refresh: () -> Unit,
        softRemove: SwipeHandler,
        restore: () -> Unit,
        remove: () -> Unit,
        view: RequestTapAction
    ) {
        // True only while status is LoadingStatus, and it drives both the pull state and the
        // indicator, so the spinner also shows for loads not started by a pull.
        val loadingStatus = status.collectAsState().value is RequestStatus.LoadingStatus
        val pullRefreshState = rememberPullRefreshState(loadingStatus, onRefresh = refresh)

            Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                // One list state is shared by the sort reset and the list itself, so a sort change
                // scrolls the list the user sees.
                val state = rememberLazyListState()
                showSortPlaceholder(
                    listState = state,
                    sortOrderId = sortOrderId)
                showComplaints(
                    listState = state,
                    complaints = complaints,
                    showUndo = showUndo,
                    softRemove = softRemove,
                    restore = restore,
                    remove = remove,
                    view = view)
                // Drawn last in the Box so it sits over the list, 50dp down from the top centre.
                RefreshIndicator(
                    refreshing = loadingStatus,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 50.dp)
                        .size(60.dp),
                    backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.indicatorColor,
                    elevation = 3f,
                    scale = true,
                    arrowSize = 14
                )
            }
    }

    @Composable
    fun showSortPlaceholder(listState: LazyListState, sortOrderId: StateFlow<Int>) {
        val sortOrder = sortOrderId.collectAsState().value
        // Captured on first composition only. Example: first order A, user picks B, so the effect
        // scrolls to the top; picking A again makes the condition false and no scroll is launched.
        val initialSortOrder = remember { sortOrder }
        // Once the sort order differs from the first one shown, go back to the top of the list
        if (sortOrder != initialSortOrder) {
            // Keyed on the order, so each new value cancels any running reset and starts another.
            LaunchedEffect(sortOrder, block = ResetListSortSuspend(listState))
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BoxScope.showComplaints(
        listState: LazyListState,
        complaints: StateFlow<List<ComplaintStub>>,
        showUndo: StateFlow<Boolean>,
        softRemove: SwipeHandler,
        restore: () -> Unit,
        remove: () -> Unit,
        view: RequestTapAction
    ) {
        // The State object, not its value, goes to the builder, so the list is read inside the
        // LazyColumn content.
        val complaintList = complaints.collectAsState()

        LazyColumn(state = listState, content = RequestListBuilder(complaintList, softRemove, this@RequestListScreen, view))
        // Placed after the list with the same list state, so the undo bar can tell when this list
        // scrolls.
        undoBar(listState, showUndo, restore, remove)
    }

    @Composable
    fun complaintItem(complaint: ComplaintStub, view: (MyRequestNav, ComplaintStub) -> Unit) {
        // The card colour follows the request's status code; only the end corners are rounded,
        // leaving a square start edge.
        val containerColor = statusContainerColor(complaint.statusCode)
        val cardShape = RoundedCornerShape(
            topEnd = 14.dp,
            bottomEnd = 14.dp
        )
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 11.dp)
                .padding(horizontal = 16.dp),
            shape = cardShape,
            color = containerColor
        ) {
            // Tapping passes owner along with the request, so navigation goes through this
            // screen's navigator.
            ComplaintSummary(complaint = complaint, onClick = { view(owner, complaint) })
        }
    }

    /** A row of the list as SwipeItemContent draws it: the card of the request. */
    @Composable
    fun showComplaints(complaint: ComplaintStub, view: RequestTapAction) = complaintItem(complaint, view)

    @Composable
    fun BoxScope.submittedSnackbar() {
        // Nothing is composed unless the route is flagged, so the snackbar never appears on other
        // routes.
        if (route.isFavorite) {
            val snackbarHostState = remember { SnackbarHostState() }
            SnackbarHost(
                snackbarHostState,
                Modifier.align(Alignment.TopStart).zIndex(1f)
            ) { data ->
                Snackbar(data)
            }
            // The host state is remembered, so this key stays fixed and the snackbar is launched
            // once each time this branch enters composition.
            LaunchedEffect(snackbarHostState) {
                showImportSnackbar(snackbarHostState, this@RequestListScreen)
            }
        }
    }

    @Composable
    fun sortMenu(
        showSort: StateFlow<Boolean>,
        sortOrder: StateFlow<Int>,
        onSort: (Int) -> Unit,
        onMenu: () -> Unit
    ) {
        // When sorting is hidden the whole menu is skipped and the row keeps only the spacer and
        // the action button.
        if (showSort.collectAsState().value) {
            val sortOrderState = sortOrder.collectAsState()
            // Closes again whenever a new sort order is picked
            var expanded by remember(sortOrderState.value) { mutableStateOf(false) }
            Box(modifier = Modifier.padding(end = 8.dp)) {
                TextButtonWithIcon(
                    text = stringResource(sortOrderState.value),
                    onClick = {
                        onMenu()
                        expanded = true
                    },
                    fontSize = scaledSp(16.5f, 1.2f),
                    icon = Icons.Filled.ArrowDropDown,
                    color = MaterialTheme.colorScheme.actionColor
                )
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Each entry becomes one item, with the current order passed along so its
                    // content can mark the selected one.
                    sortOrders.forEach { option ->
                        sortOption(sortOrderState.value, option, onSort)
                    }
                }
            }
        }
    }

    @Composable
    fun sortOption(selected: Int, option: Int, onSort: (Int) -> Unit) {
        // The item only calls onSort; the menu closes when the new order reaches sortOrder and the
        // remember key in sortMenu resets expanded.
        DropdownMenuItem(onClick = { onSort(option) }) { SortMenuItemContent(selected, option)(this) }
    }

    @Composable
    fun sortBar(
        showSort: StateFlow<Boolean>,
        sortOrder: StateFlow<Int>,
        onSort: (Int) -> Unit,
        onLookup: () -> Unit,
        onMenu: () -> Unit
    ) {
        Box {
            submittedSnackbar()
            Row(
                modifier = Modifier.padding(start = 12.dp, end = 16.dp, bottom = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                sortMenu(showSort, sortOrder, onSort, onMenu)
                // The weighted spacer pushes the action button to the end of the row.
                Spacer(Modifier.weight(1f))
                RoundedIconButton(
                    text = stringResource(2131820686),
                    icon = Nyc311.Lookup,
                    onClick = onLookup,
                    fontSize = scaledSp(16.5f, 1.1f),
                    shape = RoundedCornerShape(25)
                )
            }
        }
    }

    @Composable
    fun emptyContent(showUndo: StateFlow<Boolean>, restore: () -> Unit, remove: () -> Unit) {
        // The panel is at least 400dp tall with its text centred vertically; the Box lets the undo
        // bar overlay it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .heightIn(min = 400.dp)
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.panelShape),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(2131821347),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = scaledFontSize(18, 2.0f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleStyle()
                )
                Text(
                    text = stringResource(2131821346),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    fontSize = scaledFontSize(17, 1.5f),
                    style = MaterialTheme.typography.bodyStyle()
                )
            }
            // A fresh list state attached to no list keeps firstVisibleItemIndex at 0, so here
            // scrolling can never commit the removal; only the snackbar decides.
            undoBar(rememberLazyListState(), showUndo, restore, remove)
        }
    }

    @Composable
    fun BoxScope.undoBar(
        listState: LazyListState,
        showUndo: StateFlow<Boolean>,
        restore: () -> Unit,
        remove: () -> Unit
    ) {
        val showUndoState = showUndo.collectAsState()
        if (showUndoState.value) {
            // Snapshot of the first visible index taken when the bar appears; leaving and
            // re-entering this branch takes a new snapshot.
            val firstVisibleIndex = remember(showUndoState.value) {
                mutableStateOf(listState.firstVisibleItemIndex)
            }
            val scrolled = remember(firstVisibleIndex.value) {
                // Example: the bar appears with index 3, the user scrolls so index 5 is first, and
                // this turns true.
                derivedStateOf { listState.firstVisibleItemIndex != firstVisibleIndex.value }
            }
            // Scrolling the list commits the pending removal
            if (scrolled.value) {
                // Called directly from composition, so it runs again on any recomposition while
                // the index still differs and showUndo is still true.
                remove()
            }
            val snackbarHostState = remember { SnackbarHostState() }
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomStart).zIndex(1f))
            // Runs once each time this branch enters composition and is cancelled when showUndo
            // turns false.
            LaunchedEffect(true) {
                val result = snackbarHostState.showSnackbar(
                    message = "Request removed",
                    actionLabel = "Undo",
                    duration = SnackbarDuration.Indefinite
                )
                if (result == SnackbarResult.ActionPerformed) {
                    // Only the Undo action restores; any other result does nothing here.
                    restore()
                }
            }
        }
    }
}
