/*
 * Lays out the terms load status inside a pull-to-refresh container. While the status is
 * LoadingStatus the indicator spins. On ErrorStatus a bold, italic, centred message says the terms
 * could not load, and every other status leaves the area blank. A pull gesture calls the status
 * holder, which is passed as the refresh callback, and the next status handed to this class drives
 * the indicator again.
 */
package app.terms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.refresh.TermsStatusHolder
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ExperimentalMaterialApi
import app.theme.surfaceColor
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.ErrorStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.LoadingStatus

class TermsStatusContent(
    private val status: RequestStatus,
    private val statusHolder: TermsStatusHolder) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Drives both the refresh state and the indicator, so both agree on whether a load is in
        // progress.
        val isLoading = status is LoadingStatus

        val contentLoadingModifier = Modifier
            .padding(horizontal = 24.dp, vertical = 8.dp)

        val verticalScrollState = rememberScrollState()

        // The refresh state tracks isLoading; statusHolder is the onRefresh callback that runs
        // when the user pulls past the threshold.
        val pullRefreshState = rememberPullRefreshState(isLoading, statusHolder)

        val colors = MaterialTheme.colors

        Box(modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {

            // The inner box is vertically scrollable because pullRefresh reacts to nested scroll
            // events; without a scrollable child the pull gesture would not reach it.
            Box(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(verticalScrollState)) {

                when (status) {
                    is ErrorStatus -> {
                        Text(stringResource(R.string.unable_to_load_terms),
                            modifier = contentLoadingModifier.align(Alignment.TopCenter),
                            fontSize = 17.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp)
                    }
                    else -> {
                        // do nothing
                    }
                }

            }

            // Drawn after the scroll box so it sits on top of it, 200dp from the top and 60dp in
            // size.
            PullRefreshIndicator(
                refreshing = isLoading,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 200.dp)
                    .size(60.dp),
                backgroundColor = colors.background,
                contentColor = surfaceColor
            )

        }

    }

}
