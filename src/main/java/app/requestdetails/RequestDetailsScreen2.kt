package app.requestdetails

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.hilt.navigation.compose.hiltViewModel
import app.icons.BackIcons
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node

/**
 * The details of one stored request: opened from the request list by the request's row id, or
 * from the request menu by its SR number. Drawn with RequestDetailsScreen.renderDetails.
 */
class RequestDetailsScreen2(
    private val complaintId: Int?,
    private val srNumber: String?,
    buildContext: BuildContext
) : RequestDetailsScreen(buildContext, emptyList()) {

    /** The list's navigator; the details screen leaves through finish(), so it is not kept. */
    constructor(complaintId: Int?, navigator: Node?, buildContext: BuildContext) :
        this(complaintId, null as String?, buildContext)

    /** With the back button off, the header shows navigationIcon instead of the back arrow. */
    var showBackButton: Boolean = true
    var navigationIcon: ImageVector = BackIcons.arrowBack()

    @Composable
    override fun View(modifier: Modifier) {
        val viewModel = hiltViewModel<RequestDetailsViewModel>()
        LaunchedEffect(complaintId, srNumber) {
            if (srNumber != null) viewModel.load(srNumber) else complaintId?.let { viewModel.load(it) }
        }
        val details by viewModel.statusFlow.collectAsState()
        HeaderScreenScaffold(
            headerIcon = if (showBackButton) BackIcons.arrowBack() else navigationIcon,
            onBack = ::finish
        ) {
            details?.let {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    renderDetails(
                        details = it,
                        isFavorite = viewModel.favorite,
                        onFavorite = viewModel::toggleFavorite,
                        onDelete = { viewModel.remove(it); finish() },
                        onDismiss = {},
                        onCopy = {}
                    )
                }
            }
        }
    }
}
