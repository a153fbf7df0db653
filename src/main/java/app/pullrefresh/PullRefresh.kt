package app.pullrefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform as materialIndicatorTransform
import androidx.compose.ui.Modifier

/** The pull-to-refresh state the app's indicator reads: Material's. */
@OptIn(ExperimentalMaterialApi::class)
typealias PullRefreshState = androidx.compose.material.pullrefresh.PullRefreshState

/** Moves (and with [scale], scales) the indicator with the pull, as Material's transform does. */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.pullRefreshIndicatorTransform(state: PullRefreshState, scale: Boolean = false): Modifier =
    materialIndicatorTransform(state, scale)
