package app.requestdetails

import android.net.Uri
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.complaint.ComplaintAttachment
import app.field.UriImage
import app.icons.BackIcons
import app.textfield.AttachmentList
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import java.io.File

/**
 * The details of one stored request: opened from the request list by the request's row id, or
 * from the request menu by its SR number. Drawn with RequestDetailsScreen.renderDetails; a tapped
 * attachment opens the attachment pager.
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
    /**
     * Used only when showBackButton is false; the header's onBack still calls finish either way.
     */
    var navigationIcon: ImageVector = BackIcons.arrowBack()

    @Composable
    override fun View(modifier: Modifier) {
        val viewModel = hiltViewModel<RequestDetailsViewModel>()
        // Reloads when either key changes. srNumber wins when both are given, and with neither
        // nothing loads, so details stays null.
        LaunchedEffect(complaintId, srNumber) {
            if (srNumber != null) viewModel.load(srNumber) else complaintId?.let { viewModel.load(it) }
        }
        // Null until a load ends, and until then only the header is drawn.
        val details by viewModel.statusFlow.collectAsState()
        val selected by viewModel.selectedIndexFlow.collectAsState()
        HeaderScreenScaffold(
            headerIcon = if (showBackButton) BackIcons.arrowBack() else navigationIcon,
            onBack = ::finish
        ) {
            details?.let {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Delete starts the removal and finishes the screen at once, without waiting
                    // for the removal to end.
                    renderDetails(
                        details = it,
                        isFavorite = viewModel.favorite,
                        onFavorite = ToggleTrackingReference(viewModel),
                        onDelete = { viewModel.remove(it); finish() },
                        onDismiss = RemovedTrackingReference(viewModel),
                        onCopy = NumberCopiedTrackingReference(viewModel),
                        onAttachment = PageSelectedReference(viewModel)
                    )
                }
                val attachments = it.attachments
                // -1 means no attachment is open. A null list shows no dialog even when an index
                // is set.
                if (selected >= 0 && attachments != null) {
                    Dialog(onDismissRequest = DismissLambda(viewModel)) {
                        AttachmentPager(selected, attachments, SwipedTrackingReference(viewModel))
                    }
                }
            }
        }
    }

    /** The request's attachments full size, one a page ([AttachmentList]), opened on the tapped one; onSwipe is told of each page turned to. */
    @Composable
    fun AttachmentPager(index: Int, attachments: List<ComplaintAttachment>, onSwipe: () -> Unit) {
        // The images below are keyed on attachments, so they are rebuilt only when the list
        // changes. A null uri path becomes an empty file path.
        val resolver = LocalContext.current.contentResolver
        // Stored attachments keep their file's path (loadThumbnail decodes it), so each is opened as that file.
        val images = remember(attachments) { attachments.map { UriImage(Uri.fromFile(File(it.uri.path.orEmpty())), resolver) } }
        // The pager's action ignores its argument and only reports that a page was turned.
        AttachmentList(index, images, onAction = { onSwipe() })
    }
}
