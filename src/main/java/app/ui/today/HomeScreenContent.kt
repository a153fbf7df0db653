package app.ui.today

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.UpdateRequiredDialog
import components.RefreshIndicator
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.theme.accent

/**
 * Body of the home screen scaffold, called with the inner padding. It lays out a pull-to-refresh
 * box holding the header, a scrollable list of sections and the refresh indicator.
 */
class HomeScreenContent(
    val homeState: TodayScreen,
    val rowScope: ScrollState,
    val firebaseViewModel: FirebaseViewModel
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val isLoading = homeState.viewModel.requestStatus.value is RequestStatus.LoadingStatus

        // Pull-to-refresh state driven by the loading status; pulling reloads as the user's own
        // refresh. The remembered lambdas below are rebuilt only when their key object changes,
        // so they stay stable across recompositions.
        val loadViewModel = homeState.viewModel
        val loadTodayStatus = remember(loadViewModel) { ShowTodayDetailsReference(loadViewModel) }
        val pullRefreshState = rememberPullRefreshState(isLoading, loadTodayStatus)

        // Padding is applied before the pull-refresh modifier, so the gesture area is the padded,
        // full-size box.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues).pullRefresh(pullRefreshState)) {
            val dateLabel = homeState.viewModel.dateLabel.value
            // The header's calendar spot opens the calendar on no particular day.
            val calendarClickAction: (Context) -> Unit = remember(homeState) {
                { context -> homeState.viewModel.openCalendar(context, null) }
            }
            val getTodayDate = remember(homeState.viewModel) { TimeFormatReference(homeState.viewModel) }
            homeState.showTodayDate(dateLabel, calendarClickAction, getTodayDate)

            // The sections start under the 176 dp of header they overlap, and scroll.
            Column(modifier = Modifier.padding(top = 176.dp).fillMaxSize()) {
                Column(modifier = Modifier.verticalScroll(rowScope).weight(1f)) {
                    val viewModel = homeState.viewModel
                    // The getters return their values untyped, so they are cast here.
                    val bannerGetter = remember(firebaseViewModel) { TodayBannerGetter(firebaseViewModel) }
                    homeState.showBannerIfActive(
                        { bannerGetter() as TodayBanner? },
                        { viewModel.preferenceState.value },
                        remember(viewModel) { TypeClickReference(viewModel) },
                        remember(viewModel) { CloseReference(viewModel) },
                    )

                    UpdateRequiredDialog(
                        firebaseViewModel.isUpdateRequired,
                        remember(firebaseViewModel) { AppVersionReference(firebaseViewModel) }
                    )

                    // Until a day has loaded the providers give an empty day, which shows no rows.
                    homeState.showRequestStatus(
                        { viewModel.requestStatus.value },
                        { viewModel.todayState.value ?: NycToday() },
                        { viewModel.specialEventState.value ?: NycToday() },
                        remember(viewModel) { ToggleTodayDetailsReference(0, viewModel) },
                        remember(viewModel) { ContextDateReference(viewModel) },
                    )

                    // The my-requests card: the unread count and the sync progress.
                    homeState.showProgress(
                        viewModel.scrollIndex.intValue,
                        viewModel.scrollFraction.floatValue,
                        remember(viewModel) { OpenMyRequestsReference(viewModel) }
                    )

                    val seasonalGetter = remember(homeState) { ViewModelGetter(homeState) }
                    homeState.showSeasonalList(
                        { @Suppress("UNCHECKED_CAST") (seasonalGetter() as SnapshotStateList<SeasonalFireData.SeasonalItem>) },
                        remember(viewModel) { SeasonalItemClickReference(viewModel) }
                    )
                }
            }

            RefreshIndicator(
                isLoading,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter).padding(top = 150.dp).size(70.dp),
                MaterialTheme.colors.background,
                MaterialTheme.colors.accent,
                strokeWidth = 3,
                elevation = 0f,
                scale = true,
            )
        }
    }
}
