/*
 * Shows a lookup screen where the user types a request number, runs a search, and sees the
 * matching complaint's details or an empty-result card. The screen class gets its view model from
 * Hilt each time `View` is composed. `render` wraps that view model's flows in remembered
 * callbacks and passes them down. `StatusContent` reads the current `RequestStatus` and picks
 * between `EmptyResult` and `DetailsContent`. Import and remove work is launched in the view
 * model's scope and the screen finishes right away. `onStop` resets the view model once it has
 * been assigned.
 */
package app.lookup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import app.requestdetails.RequestDetailsScreen
import app.complaint.ComplaintDetails
import app.screens.ScreenContract
import com.bumble.appyx.core.modality.BuildContext as ScreenApplicationContract
import com.bumble.appyx.core.plugin.Plugin as ScreenInstance
import app.components.AlertActionButton
import app.components.AppImage
import app.components.IconTextButton
import app.textfield.SearchField
import app.textfield.RequestNumberTransformation
import app.icons.IconResolver
import app.icons.IntentLauncher
import app.icons.launch
import app.icons2.Blank as BlankIcon
import app.icons2.shareIcon as ShareIcon
import app.icons3.FaqIcon
import app.icons5.UiAlertIcon
import app.theme.bodyText
import app.theme.card
import app.theme.iconTint
import app.theme.scaledDp
import ui.scaledSp
import analytics.Analytics
import app.analytics.AttributeValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Tags a Localytics event with no attributes. Any exception thrown while tagging is wrapped with
 * the event name and sent to Crashlytics instead, so an analytics failure never reaches the UI
 * callbacks that call this.
 */
private fun logEvent(event: String) {
    try {
        Localytics.tagEvent(event, null)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
    }
}

class LookupScreen(
    request: ScreenApplicationContract,
    screens: List<ScreenInstance>
) : RequestDetailsScreen(request, screens), ScreenContract {

    /**
     * Set to true only by the add callback when details exist, right after the import coroutine is
     * launched and before it finishes.
     */
    var imported = false
    /**
     * Assigned during composition of `View`, so it stays unset until the screen is first drawn.
     * `onStop` checks for this before using it.
     */
    lateinit var viewModel: RequestLookupViewModel

    @Composable
    override fun View(modifier: Modifier) {
        // Runs on every recomposition. `hiltViewModel` returns the same scoped instance each time,
        // so the field keeps pointing at one view model.
        viewModel = hiltViewModel<RequestLookupViewModel>()
        val favoriteVisible by viewModel.favoriteVisibleFlow.collectAsState()
        val context = LocalContext.current
        // Keyed on the view model, so the lambda and the `context` it captures are kept across
        // recompositions. `detailsFlow.value` is read at click time, so the latest details are
        // shared. The "Shared" event is logged even when there are no details and nothing is
        // launched.
        val onShare = remember(viewModel) {
            {
                viewModel.detailsFlow.value.let { complaintDetails ->
                    if (complaintDetails != null) {
                        IntentLauncher.launch(context, complaintDetails)
                    }
                }
                logEvent("${LookupEvents.ComplaintEvent} Shared")
            }
        }
        // The footer icon only acts as share when `favoriteVisible` is true. Otherwise a blank
        // icon with an empty description is shown, but the same `onShare` handler stays attached.
        HeaderScreenScaffold(
            header = stringResource(id = R.string.lookup_screen_title),
            onBack = ::finish,
            footerIcon = if (favoriteVisible) Nyc311.ShareIcon else Nyc311.BlankIcon,
            footerIconDescription = if (favoriteVisible) R.string.lookup_action_share else R.string.empty_string,
            onFooterIconClick = onShare
        ) {
            render(viewModel)
        }
    }

    /**
     * Draws the search bar above the status-driven content. It builds the callbacks once per view
     * model so child composables get stable lambdas.
     */
    @Composable
    fun render(vm: RequestLookupViewModel) {
        LookupSearchBar(vm)
        val context = LocalContext.current
        val onAdd = remember(vm) {
            {
                // When there are no details, nothing is imported and no event is logged. The
                // screen still finishes.
                vm.detailsFlow.value?.let {
                    // The import runs on the IO dispatcher in the view model's scope, not the
                    // composition's. `finish()` below does not wait for it.
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        vm.importDetails(it)
                    }
                    imported = true
                    Analytics.tagLocalyticsEvent(
                        "${LookupEvents.ComplaintEvent} Imported",
                        "Is Favorite",
                        AttributeValues.favoriteAttribute(it.complaint.favorite)
                    )
                }
                finish()
            }
        }
        val onDelete = remember(vm) {
            {
                // Removal is launched only when details exist. The "Removed" event and `finish()`
                // happen in every case.
                vm.detailsFlow.value?.let {
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        vm.removeDetails(it)
                    }
                }
                Analytics.tagLocalyticsEvent(
                    "${LookupEvents.ComplaintEvent} Removed",
                    "Action",
                    AttributeValues.actionAttribute(true)
                )
                finish()
            }
        }
        val onOpen311 = remember(vm) {
            {
                // The link text is resolved from the application context.
                // `IconResolver.getCombinedString` then builds the final string that is launched
                // from the composition's context.
                val appContext = ThreeOneOneApp.getContext()
                val link = appContext.resources.getString(R.string.open_311_link)
                IntentLauncher.launch(0, context, IconResolver.getCombinedString(appContext, link))
                logEvent("${LookupEvents.ViewOnlineEvent} Tapped")
            }
        }
        val status by vm.statusFlow.collectAsState()
        // `ContentSwitcher` gets the raw status and `vm::refresh` as its refresh action. The
        // lambda inside draws the status-specific content.
        ContentSwitcher(
            status = status,
            padding = PaddingValues(0.dp),
            onRefresh = vm::refresh
        ) {
            // The body reads `detailsState` as Compose state, while the callbacks above read
            // `detailsFlow.value` directly when they run.
            val details by vm.detailsState.collectAsState()
            StatusContent(
                status = status,
                details = details,
                isFavorite = vm.isFavoriteFlow,
                onAdd = onAdd,
                onDelete = onDelete,
                dismiss = vm::dismiss,
                onOpen311 = onOpen311,
                favorite = vm::favorite,
                copy = vm::copy
            )
        }
    }

    @Composable
    fun StatusContent(
        status: RequestStatus,
        details: ComplaintDetails?,
        isFavorite: StateFlow<Boolean>,
        onAdd: () -> Unit,
        onDelete: () -> Unit,
        dismiss: () -> Unit,
        onOpen311: () -> Unit,
        favorite: () -> Unit,
        copy: () -> Unit
    ) {
        // Idle shows the default empty card with the FAQ icon. Success with null details shows the
        // alert variant instead. Any other status draws nothing inside this content slot.
        when (status) {
            is RequestStatus.IdleStatus -> {
                EmptyResult(onOpen311 = onOpen311)
            }
            is RequestStatus.SuccessStatus -> {
                details?.let {
                    DetailsContent(it, isFavorite, onAdd, onDelete, dismiss, favorite, copy)
                } ?: EmptyResult(false, onOpen311)
            }
            else -> {

            }
        }
    }

    @Composable
    fun LookupSearchBar(vm: RequestLookupViewModel) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // The keyboard is hidden before the search starts. The logged "Digits" value is the query
        // length read after `executeSearch`, so a nine-character query is logged as "9".
        val onSearch = remember(vm) {
            {
                keyboardController?.hide()
                vm.executeSearch()
                val digits = vm.query.value.length
                Analytics.tagLocalyticsEvent("${LookupEvents.SearchEvent} Invoked", "Digits", digits.toString())
            }
        }
        // The number-password keyboard limits input to digits. `RequestNumberTransformation` only
        // changes how the text is shown, while `updateSearchText` gets the raw input. The same
        // `onSearch` is wired both as the field's search action and as the IME search key.
        SearchField(
            value = vm.query.value,
            placeholder = stringResource(R.string.lookup_textfield_hint),
            modifier = Modifier.padding(horizontal = 20.dp),
            onValueChange = vm::updateSearchText,
            onClear = vm::resetSearchText,
            onSearch = onSearch,
            textFieldConfig = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Search),
            toggleConfig = KeyboardActions(onSearch = { onSearch() }),
            visualTransformation = RequestNumberTransformation
        )
    }

    @Composable
    fun EmptyResult(showEmpty: Boolean = true, onOpen311: () -> Unit) {
        // The card has a 400dp minimum height, so the empty state keeps a fixed size whichever
        // branch draws its top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 22.dp)
                .heightIn(min = 400.dp)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.card)
        ) {
            // The `if` branch both draws the leading visuals and returns the message resource.
            // `true` gives spacers, a centred FAQ icon and `no_record_found`. `false` gives the
            // alert image and `lookup_status_empty_result`.
            val messageRes = if (showEmpty) {
                Spacer(Modifier.height(38.dp))
                Icon(
                    FaqIcon.getIcon(),
                    "",
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .sizeIn(minWidth = scaledDp(65, 1.2f)),
                    tint = MaterialTheme.colorScheme.iconTint
                )
                Spacer(Modifier.height(24.dp))
                R.string.no_record_found
            } else {
                AppImage(
                    "No Record Found",
                    UiAlertIcon.icon,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 90.dp, bottom = 24.dp)
                )
                R.string.lookup_status_empty_result
            }
            Text(
                text = stringResource(messageRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp),
                fontSize = scaledSp(17, 1.5f),
                letterSpacing = 0.25.sp,
                lineHeight = scaledSp(24, 1.5f),
                style = MaterialTheme.typography.bodyText
            )
            Text(
                text = stringResource(R.string.lookup_status_content),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 22.dp, end = 28.dp),
                fontSize = scaledSp(17, 1.5f),
                lineHeight = scaledSp(24, 1.5f),
                style = MaterialTheme.typography.bodyText
            )
            // The negative y offset pulls the button 8dp up toward the explanatory text above it.
            AlertActionButton(
                text = stringResource(id = R.string.action_open_311),
                onClick = onOpen311,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = (-8).dp),
                fontSize = scaledSp(17, 1.5f),
                fontWeight = FontWeight.Bold,
                lineHeight = scaledSp(24, 1.5f),
                contentPadding = PaddingValues(top = 2.dp, bottom = 2.dp)
            )
        }
    }

    @Composable
    fun DetailsContent(
        details: ComplaintDetails,
        isFavorite: StateFlow<Boolean>,
        onAdd: () -> Unit,
        onDelete: () -> Unit,
        dismiss: () -> Unit,
        favorite: () -> Unit,
        copy: () -> Unit
    ) {
        // The two top paddings add up, giving 22 + 8 = 30dp above the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp)
                .padding(top = 8.dp)
        ) {
            // The import button only appears for pending complaints. It triggers `onAdd`, which
            // imports the details and closes the screen.
            if (details.complaint.pending) {
                IconTextButton(
                    R.string.button_import_photos,
                    onAdd,
                    Modifier
                        .padding(horizontal = 34.dp)
                        .padding(top = 8.dp, bottom = 18.dp)
                        .fillMaxWidth()
                )
            }
            // The favourite, delete, dismiss and copy actions are passed on under
            // `renderDetails`'s parameter names.
            renderDetails(
                details = details,
                isFavorite = isFavorite,
                onFavorite = favorite,
                onDelete = onDelete,
                onDismiss = dismiss,
                onCopy = copy
            )
        }
    }

    /**
     * Clears the view model's lookup state when the screen stops. The `isInitialized` check avoids
     * reading the `lateinit` field if `View` was never composed.
     */
    override fun onStop() {
        if (::viewModel.isInitialized) {
            viewModel.reset()
        }
    }

}
