package app.ui.today

import A.E0_2
import A.O0_2
import A.q0_2
import A.w0_2
import H.H0_2
import android.content.Context
import common.RefreshIndicator
import common.UpdateRequiredDialog
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData
import java.util.Date
import app.theme.accentColor
import v.s0_2

/**
 * Body of the home screen scaffold, called with the inner padding, the composer and the change
 * bitmask. It lays out a pull-to-refresh box holding the header, a scrollable list of sections and
 * the refresh indicator.
 */
class HomeScreenContent(
    val homeState: HomeUiState,
    val rowScope: s0_2,
    val firebaseViewModel: FirebaseViewModel
) : (q0_2, V.l_2, Int) -> Unit {
    override fun invoke(paddingValues: q0_2, composer: V.l_2, changed: Int) {
        // When the low bits of changed are zero, the caller has not said whether paddingValues
        // changed, so the composer compares it: 4 marks it changed, 2 unchanged.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.M(paddingValues)) 4 else 2) else changed
        // Skips the whole body when nothing relevant changed and the composer allows skipping.
        // composer.A() must still run so the skipped group is kept.
        if ((dirty and 0x5b) == 18 && composer.v()) {
            composer.A()
            return
        }
        val isLoading = homeState.viewModel.requestStatus.value is RequestStatus.Loading

        // Pull-to-refresh state driven by the loading status
        val loadViewModel = homeState.viewModel
        // Each N/E pair brackets one remembered value. The slot is rebuilt only when its key
        // object changed or the slot is still empty, so lambdas stay stable across recompositions.
        composer.N(-1236138849)
        val loadChanged = composer.M(loadViewModel)
        var loadTodayStatus = composer.f()
        val empty = V.l_2.a_2.a
        if (loadChanged || loadTodayStatus === empty) {
            val reference: () -> Unit = loadViewModel::loadTodayStatus
            composer.F(reference)
            loadTodayStatus = reference
        }
        composer.E()
        // The refresh state reads isLoading on every pass, and pulling calls loadTodayStatus on
        // the current view model.
        val pullRefreshState = O0_2.B(isLoading, loadTodayStatus as () -> Unit, composer, 0)

        // Outer box node
        val modifier = androidx.compose.ui.e_2.a_2.a
        val fillMaxSize = androidx.compose.foundation.layout.g_2.c
        // Padding is applied before the pull-refresh modifier, so the gesture area is the padded,
        // full-size box.
        val boxModifier = w0_2.H(androidx.compose.foundation.layout.f_2.e(fillMaxSize, paddingValues), pullRefreshState)
        val boxPolicy = A.h_2.e(h0.b_2.a_2.a, false)
        val boxKeyHash = composer.G()
        val boxLocals = composer.C()
        val boxMaterialized = androidx.compose.ui.c_2.c(composer, boxModifier)
        val constructor = G0.g_2.a_2.b_4
        // Nodes may only be created on the composer's own applier. E0_2.l() runs when there is
        // none.
        if (composer.x() == null) {
            E0_2.l()
        }
        composer.u()
        // While inserting, the node is created with the constructor. Otherwise the existing node
        // is reused and only changed properties are set below.
        if (composer.o()) {
            composer.p(constructor)
        } else {
            composer.D()
        }
        val setMeasurePolicy = G0.g_2.a_2.g_5
        B0.e_2.r(setMeasurePolicy, composer, boxPolicy)
        val setLocals = G0.g_2.a_2.f_3
        B0.e_2.r(setLocals, composer, boxLocals)
        val setKeyHash = G0.g_2.a_2.j
        // The key hash is written only on insert or when it differs from the stored one, to avoid
        // needless node updates.
        if (composer.o() || composer.f() != boxKeyHash) {
            H0_2.d(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = G0.g_2.a_2.d_4
        B0.e_2.r(setModifier, composer, boxMaterialized)
        val boxScope = androidx.compose.foundation.layout.c_2.a

        // Today header
        val dateLabel = homeState.viewModel.dateLabel.value as String
        composer.N(-1935088492)
        val headerStateChanged = composer.M(homeState)
        var calendarClickAction = composer.f()
        if (headerStateChanged || calendarClickAction === empty) {
            calendarClickAction = C6.g_2(homeState, 3)
            composer.F(calendarClickAction)
        }
        composer.E()
        val dateViewModel = homeState.viewModel
        composer.N(-1935085661)
        val dateViewModelChanged = composer.M(dateViewModel)
        var getTodayDate = composer.f()
        if (dateViewModelChanged || getTodayDate === empty) {
            val reference: () -> String = dateViewModel::getTodayDateForVoice
            composer.F(reference)
            getTodayDate = reference
        }
        composer.E()
        homeState.showTodayDate(
            dateLabel,
            calendarClickAction as (Any?) -> Unit,
            getTodayDate as () -> String,
            composer,
            0
        )

        // Column node below the header
        val columnModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 176f, 0.0f, 0.0f, 13).f(fillMaxSize)
        val top = A.d_2.c
        val start = h0.b_2.a_2.m
        val columnPolicy = A.p_2.a(top, start, composer, 0)
        val columnKeyHash = composer.G()
        val columnLocals = composer.C()
        val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
        if (composer.x() == null) {
            E0_2.l()
        }
        composer.u()
        if (composer.o()) {
            composer.p(constructor)
        } else {
            composer.D()
        }
        B0.e_2.r(setMeasurePolicy, composer, columnPolicy)
        B0.e_2.r(setLocals, composer, columnLocals)
        if (composer.o() || composer.f() != columnKeyHash) {
            H0_2.d(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        B0.e_2.r(setModifier, composer, columnMaterialized)

        // Scrollable column node
        val scrollModifier = A.s_2.a(A.Q_2.G(modifier, rowScope), 1.0f)
        val scrollPolicy = A.p_2.a(top, start, composer, 0)
        val scrollKeyHash = composer.G()
        val scrollLocals = composer.C()
        val scrollMaterialized = androidx.compose.ui.c_2.c(composer, scrollModifier)
        if (composer.x() == null) {
            E0_2.l()
        }
        composer.u()
        if (composer.o()) {
            composer.p(constructor)
        } else {
            composer.D()
        }
        B0.e_2.r(setMeasurePolicy, composer, scrollPolicy)
        B0.e_2.r(setLocals, composer, scrollLocals)
        if (composer.o() || composer.f() != scrollKeyHash) {
            H0_2.d(scrollKeyHash, composer, scrollKeyHash, setKeyHash)
        }
        B0.e_2.r(setModifier, composer, scrollMaterialized)

        // Banner
        composer.N(-581172925)
        val firebaseChanged = composer.M(firebaseViewModel)
        var firebaseAction = composer.f()
        if (firebaseChanged || firebaseAction === empty) {
            firebaseAction = FirebaseBannerAction(firebaseViewModel)
            composer.F(firebaseAction)
        }
        composer.E()
        composer.N(-581170593)
        val bannerStateChanged = composer.M(homeState)
        var bannerClickAction = composer.f()
        if (bannerStateChanged || bannerClickAction === empty) {
            bannerClickAction = J6.b_2(homeState, 4)
            composer.F(bannerClickAction)
        }
        composer.E()
        val bannerViewModel = homeState.viewModel
        composer.N(-581168388)
        val bannerViewModelChanged = composer.M(bannerViewModel)
        var launchBannerUrl = composer.f()
        if (bannerViewModelChanged || launchBannerUrl === empty) {
            val reference: (Context, String, String) -> Unit = bannerViewModel::launchBannerUrl
            composer.F(reference)
            launchBannerUrl = reference
        }
        composer.E()
        val closeViewModel = homeState.viewModel
        composer.N(-581166280)
        val closeViewModelChanged = composer.M(closeViewModel)
        var closeBannerRef = composer.f()
        if (closeViewModelChanged || closeBannerRef === empty) {
            val reference: (String) -> Unit = closeViewModel::closeBanner
            composer.F(reference)
            closeBannerRef = reference
        }
        composer.E()
        homeState.showBannerIfActive(
            firebaseAction as () -> Unit,
            bannerClickAction as () -> Unit,
            launchBannerUrl as (Context, String, String) -> Unit,
            closeBannerRef as (String) -> Unit,
            composer,
            0
        )

        // App update prompt
        val updateRequired = firebaseViewModel.isUpdateRequired()
        composer.N(-581159291)
        val updateChanged = composer.M(firebaseViewModel)
        var updateAppVersion = composer.f()
        if (updateChanged || updateAppVersion === empty) {
            val reference: (Context) -> Unit = firebaseViewModel::updateAppVersion
            composer.F(reference)
            updateAppVersion = reference
        }
        composer.E()
        UpdateRequiredDialog(updateRequired, updateAppVersion as (Context) -> Unit, composer, 0)

        // Request status
        composer.N(-581154442)
        val firstStatusChanged = composer.M(homeState)
        var firstStatusAction = composer.f()
        if (firstStatusChanged || firstStatusAction === empty) {
            firstStatusAction = J6.f_2(homeState, 4)
            composer.F(firstStatusAction)
        }
        composer.E()
        composer.N(-581152069)
        val secondStatusChanged = composer.M(homeState)
        var secondStatusAction = composer.f()
        if (secondStatusChanged || secondStatusAction === empty) {
            secondStatusAction = H9.i_2(homeState, 4)
            composer.F(secondStatusAction)
        }
        composer.E()
        composer.N(-581149440)
        val thirdStatusChanged = composer.M(homeState)
        var thirdStatusAction = composer.f()
        if (thirdStatusChanged || thirdStatusAction === empty) {
            thirdStatusAction = H.Q_2(homeState, 4)
            composer.F(thirdStatusAction)
        }
        composer.E()
        val statusViewModel = homeState.viewModel
        composer.N(-581146753)
        val statusViewModelChanged = composer.M(statusViewModel)
        var statusReference = composer.f()
        if (statusViewModelChanged || statusReference === empty) {
            // Wraps the view model in a callable taking one argument, passed on as the status
            // handler.
            statusReference = RequestStatusReference(statusViewModel)
            composer.F(statusReference)
        }
        composer.E()
        val calendarViewModel = homeState.viewModel
        composer.N(-581144101)
        val calendarViewModelChanged = composer.M(calendarViewModel)
        var launchCalendar = composer.f()
        if (calendarViewModelChanged || launchCalendar === empty) {
            val reference: (Context, Date) -> Unit = calendarViewModel::launchCalendar
            composer.F(reference)
            launchCalendar = reference
        }
        composer.E()
        homeState.showRequestStatus(
            firstStatusAction as () -> Unit,
            secondStatusAction as () -> Unit,
            thirdStatusAction as () -> Unit,
            statusReference as (Any?) -> Unit,
            launchCalendar as (Context, Date) -> Unit,
            composer,
            0
        )

        // My requests
        val scrollIndex = homeState.viewModel.scrollIndex.k()
        val scrollFraction = homeState.viewModel.scrollFraction.i()
        val myRequestsViewModel = homeState.viewModel
        composer.N(-581135619)
        val myRequestsChanged = composer.M(myRequestsViewModel)
        var launchMyRequests = composer.f()
        if (myRequestsChanged || launchMyRequests === empty) {
            val reference: (Context) -> Unit = myRequestsViewModel::launchMyRequests
            composer.F(reference)
            launchMyRequests = reference
        }
        composer.E()
        homeState.showLoadingRows(scrollIndex, scrollFraction, launchMyRequests as (Context) -> Unit, composer, 0)

        // Seasonal content
        composer.N(-581130948)
        val seasonalStateChanged = composer.M(homeState)
        var seasonalAction = composer.f()
        if (seasonalStateChanged || seasonalAction === empty) {
            seasonalAction = SeasonalListAction(homeState)
            composer.F(seasonalAction)
        }
        composer.E()
        val seasonalViewModel = homeState.viewModel
        composer.N(-581128773)
        val seasonalViewModelChanged = composer.M(seasonalViewModel)
        var launchSeasonal = composer.f()
        if (seasonalViewModelChanged || launchSeasonal === empty) {
            val reference: (SeasonalFireData.SeasonalItem, Context) -> Unit = seasonalViewModel::launchSeasonal
            composer.F(reference)
            launchSeasonal = reference
        }
        composer.E()
        homeState.showSeasonalList(
            seasonalAction as () -> Unit,
            launchSeasonal as (SeasonalFireData.SeasonalItem, Context) -> Unit,
            composer,
            0
        )
        // These two closings end the scrollable column and the outer column. The outer box stays
        // open so the indicator draws above the content.
        composer.K()
        composer.K()

        // Refresh indicator on top of the content
        val localColors = M.U_2.a_5
        val indicatorColor = (composer.n(localColors) as M.T_2).a()
        val indicatorContentColor = accentColor(composer.n(localColors) as M.T_2)
        RefreshIndicator(
            isLoading,
            pullRefreshState,
            androidx.compose.foundation.layout.g_2.n(
                androidx.compose.foundation.layout.f_2.j(
                    boxScope.a(modifier, h0.b_2.a_2.b),
                    0.0f, 150f, 0.0f, 0.0f, 13
                ),
                70f
            ),
            indicatorColor,
            indicatorContentColor,
            0.0f,
            3,
            null,
            0.4f,
            true,
            0.0f,
            0,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            composer,
            907542592,
            0,
            64672
        )
        // Closes the outer box opened for the pull-to-refresh area.
        composer.K()
    }
}
