/*
 * Draws the detail card for one service request and the controls around it: a copyable request
 * number, title, description, status with a favorite toggle, optional problem and additional
 * details, type-specific content, creation date, address, resolution, attachment thumbnails and a
 * delete button. renderDetails calls the other composables in order and passes its callbacks down
 * unchanged. renderRequestContent and renderRequestPreview share the requestController field.
 * Whichever of them first gets a non-null controller stores it, and later calls reuse it. Status
 * text and the closed check both group closed with completed, and that check decides whether the
 * delete button appears.
 */
package app.requestdetails

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.address.FormScreen
import app.complaint.ComplaintAttachment
import app.complaint.ComplaintDetails
import app.icons2.Blank as BlankIcon
import app.integration.DetailRow
import app.servicerequest.ServiceRequestTypes
import app.data.Complaint
import app.servicerequest.TitleText
import app.textfield.AlertDialog as ConfirmDialog
import app.textfield.DashedDivider
import app.textfield.SectionHeader
import app.theme.AppShapes
import app.theme.additionalDetailsStyle
import app.theme.cardBorder
import app.theme.cardShape
import app.theme.deleteContent
import app.theme.highlight
import app.theme.infoBackground
import app.theme.problemDetailsStyle
import app.theme.requestNumberStyle
import app.theme.sectionBody
import app.theme.sectionLabel
import app.theme.statusValue
import app.ui2.ScaffoldScreen
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import kotlinx.coroutines.flow.StateFlow

/**
 * Screens built on this class inherit the card layout. They supply the callbacks and the StateFlow
 * for the favorite flag, and may set the two fields below before composing.
 */
abstract class RequestDetailsScreen(
    buildContext: BuildContext,
    plugins: List<Plugin>
) : ScaffoldScreen(buildContext, plugins) {

    /**
     * Holds the controller after the first creation by either render method; a stored value is
     * reused even when a later call passes a different requestId.
     */
    var requestController: FormScreen<*>? = null
    /**
     * Second gate on the delete button, checked together with the enabled argument; false hides
     * the button and its dialog whatever the request status.
     */
    var deleteEnabled: Boolean = true

    // Placeholder tile shown where an attachment has no image.
    @Composable
    fun RowScope.renderNycIcon() {
        // Uses the same padding, weight, square ratio and clip as the attachment thumbnails so
        // placeholders line up with them, but has no click handler.
        Image(
            imageVector = Nyc311.BlankIcon,
            contentDescription = "",
            modifier = Modifier
                .padding(8.dp)
                .weight(0.33f, true)
                .aspectRatio(1f)
                .clip(AppShapes.cardShape),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Shows a delete button that opens a confirmation dialog; confirming calls onDelete and
     * dismissing calls onDismiss.
     */
    @Composable
    fun showDeleteDialog(
        enabled: Boolean,
        onDelete: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // Both conditions must hold; renderDetails passes false for closed or completed requests.
        if (enabled && deleteEnabled) {
            // The flag is remembered inside the if, so when the button leaves composition its
            // state is dropped and starts again as false.
            val showDeleteDialog = remember { mutableStateOf(false) }

            Button(
                onClick = { showDeleteDialog.value = true },
                modifier = Modifier
                    .padding(start = 30.dp, top = 16.dp)
                    .size(54.dp),
                elevation = ButtonDefaults.elevation(1.dp),
                shape = AppShapes.cardShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.deleteContent
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
            }

            if (showDeleteDialog.value) {
                // The dialog gets the same state holder the button set, so when that holder is
                // cleared the dialog drops out on the next recomposition.
                ConfirmDialog(
                    show = showDeleteDialog,
                    title = stringResource(2131821358),
                    message = stringResource(2131821357),
                    confirmButton = stringResource(2131820673),
                    dismissButton = stringResource(2131820691),
                    onDismiss = onDismiss,
                    onConfirm = onDelete,
                    contentPadding = PaddingValues(0.dp)
                )
            }
        }
        // Emitted whether or not the button shows, so the 48dp gap below the card stays the same.
        Spacer(Modifier.size(48.dp))
    }

    /**
     * The click only reports through onFavorite; the icon changes only when the caller's StateFlow
     * emits a new value.
     */
    @Composable
    fun renderFavoriteButton(
        isFavorite: StateFlow<Boolean>,
        onFavorite: () -> Unit
    ) {
        Button(
            onClick = onFavorite,
            modifier = Modifier.size(48.dp),
            elevation = ButtonDefaults.elevation(0.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(MaterialTheme.colors.background, MaterialTheme.colors.primary),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Collecting inside the button content means a new flag value recomposes the icon,
            // filled when true and outlined when false.
            val favorite by isFavorite.collectAsState()
            Icon(
                imageVector = if (favorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                contentDescription = null
            )
        }
    }

    /**
     * Picks who draws the type-specific part of the card: the stored or newly created controller,
     * else the default renderer.
     */
    @Composable
    fun renderRequestContent(
        requestId: String?,
        details: ComplaintDetails
    ) {
        // With no requestId no controller is looked up or stored, and the default renderer is
        // used.
        if (requestId != null) {
            var requestController = this.requestController
            if (requestController == null) {
                // Runs only while no controller is stored; if it returns null, the next
                // composition tries again.
                requestController = ServiceRequestTypes.createRequestHandler(requestId)
            }
            this.requestController = requestController

            if (requestController != null) {
                requestController.renderContent(details)
            } else {
                // Reached when createRequestHandler had nothing for this requestId.
                FormScreen.renderDefault(details)
            }
        } else {
            FormScreen.renderDefault(details)
        }
    }

    /**
     * Thumbnails go in one row, each weighted 0.33, so three fill it; with four or more all tiles
     * share the row and get narrower rather than wrapping.
     */
    @Composable
    fun renderAttachments(
        requestId: String?,
        attachments: ArrayList<ComplaintAttachment>?,
        onAttachment: (Int) -> Unit
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null list draws no thumbnails; the index passed to onAttachment is the item's
            // position in the list.
            attachments?.forEachIndexed { index, attachment ->
                val image = attachment.loadThumbnail()
                // An item without a thumbnail still takes its slot, but as a placeholder that
                // cannot be clicked.
                if (image != null) {
                    Image(
                        bitmap = image,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(8.dp)
                            .weight(0.33f, true)
                            .aspectRatio(1f)
                            .clip(AppShapes.cardShape)
                            .clickable { onAttachment(index) },
                        contentScale = ContentScale.Crop
                    )
                } else {
                    renderNycIcon()
                }
            }

            // Fill the rest of the row of three with placeholder tiles.
            repeat((3 - (attachments?.size ?: 0)) % 3) {
                // For 1 attachment (3 - 1) % 3 = 2 placeholders, for 2 it is 1, for 3 it is 0; an
                // empty or null list gives 3 % 3 = 0, and 4 gives -1, which repeat runs zero
                // times.
                renderNycIcon()
            }
        }
    }

    /**
     * Unlike renderRequestContent there is no default fallback: if no controller is stored or
     * created, nothing is drawn.
     */
    @Composable
    fun renderRequestPreview(
        requestId: String,
        details: ComplaintDetails
    ) {
        var requestController = this.requestController
        if (requestController == null) requestController = ServiceRequestTypes.createRequestHandler(requestId)
        this.requestController = requestController
        requestController?.renderPreview(details)
    }

    /**
     * Builds the whole card; content lets a caller add rows at the bottom, inside the card's
     * Column.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderDetails(
        details: ComplaintDetails,
        isFavorite: StateFlow<Boolean>,
        onFavorite: () -> Unit,
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
        onCopy: () -> Unit,
        onAttachment: (Int) -> Unit = {},
        content: @Composable ColumnScope.() -> Unit = {}
    ) {
        val complaint = details.complaint
        Box {
            val clipboardManager = LocalClipboardManager.current
            // Shows the number with spaced dashes, so "A-B" reads "A - B", while a long press
            // copies the raw number and then calls onCopy; the empty onClick is required by
            // combinedClickable.
            Text(
                text = complaint.srNumber.replace("-", " - "),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.TopCenter)
                    .background(MaterialTheme.colors.highlight, RoundedCornerShape(50))
                    .combinedClickable(
                        onLongClick = {
                            clipboardManager.setText(AnnotatedString(details.complaint.srNumber))
                            onCopy()
                        },
                        onClick = {}
                    )
                    .padding(horizontal = 24.dp, vertical = 4.dp)
                    .zIndex(1f),
                style = MaterialTheme.typography.requestNumberStyle
            )

            // The card starts 22dp down while the badge starts 8dp down, so the badge sits across
            // the card's top edge; its zIndex keeps it drawn above the card even though the card
            // comes later in the Box.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 22.dp, end = 16.dp)
                    .border(1.dp, MaterialTheme.colors.cardBorder, MaterialTheme.shapes.cardShape)
                    .background(MaterialTheme.colors.surface, MaterialTheme.shapes.cardShape)
                    .padding(vertical = 18.dp)
            ) {
                SectionHeader(
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 1.dp)
                ) {
                    TitleText(complaint.title ?: "", complaint.agency ?: "")
                }

                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(top = 18.dp, bottom = 24.dp)
                        .background(MaterialTheme.colors.infoBackground, AppShapes.cardShape)
                        .padding(horizontal = 20.dp, vertical = 24.dp)
                ) {
                    // Read here because drawBehind's lambda is not composable and cannot read
                    // MaterialTheme itself.
                    val labelColor = MaterialTheme.colors.primary
                    Text(
                        text = stringResource(2131820866),
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .drawBehind {
                                // Draws an underline along the bottom edge of the label's own
                                // bounds, from x = 0 to its full width.
                                drawLine(
                                    color = labelColor,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height)
                                )
                            },
                        style = MaterialTheme.typography.sectionLabel
                    )
                    Text(
                        text = complaint.description ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.sectionBody
                    )
                }

                Row(modifier = Modifier.padding(start = 20.dp, end = 23.dp)) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 4.dp)
                    ) {
                        Text(
                            text = stringResource(2131820865),
                            style = MaterialTheme.typography.sectionLabel
                        )
                        // Any status other than open, on hold, closed or completed shows the
                        // unknown text.
                        Text(
                            text = stringResource(statusText(complaint.status)),
                            style = MaterialTheme.typography.statusValue
                        )
                    }
                    renderFavoriteButton(isFavorite, onFavorite)
                }

                // Shown only when the field exists, its value is non-null and the value is not the
                // literal "N/A"; the next block follows the same rule.
                details.findFieldByName("field_problem_details")?.let { field ->
                    field.value?.takeIf { it != "N/A" }?.let { text ->
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = 20.dp),
                            style = MaterialTheme.typography.problemDetailsStyle
                        )
                    }
                }

                details.findFieldByName("field_additional_details")?.let { field ->
                    field.value?.takeIf { it != "N/A" }?.let { text ->
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = 20.dp),
                            style = MaterialTheme.typography.additionalDetailsStyle
                        )
                    }
                }

                // Type-specific rows come after the description and status and before the date and
                // address rows.
                renderRequestContent(complaint.requestId, details)

                DetailRow(stringResource(2131820838), complaint.formattedCreateDate)

                // The row is left out when there is no primary address or its first line is null.
                details.getPrimaryAddress()?.line1?.let { address ->
                    DetailRow(stringResource(2131820832), address)
                }

                // The divider stands in for the resolution row when there is none to show.
                val showDivider = complaint.resolutionDescription?.let { resolution ->
                    if (resolution != "N/A") {
                        // A real resolution is shown as a row, and false suppresses the divider.
                        DetailRow(stringResource(2131820839), resolution)
                        false
                    } else {
                        // A resolution of "N/A" counts as none, as does a null one through the
                        // elvis below, and both give a divider instead of a row.
                        true
                    }
                } ?: true
                if (showDivider) {
                    DashedDivider(
                        modifier = Modifier.padding(top = 8.dp),
                        dashWidth = 20.dp,
                        dashCount = 12
                    )
                }

                // details.attachments may be null, which renderAttachments handles by drawing
                // nothing.
                renderAttachments(complaint.requestId, details.attachments, onAttachment)
                // Caller rows come last, inside the card and after the attachments.
                content()
            }
        }

        // Placed after the Box, so the delete button sits below the card; closed and completed
        // requests never get it.
        showDeleteDialog(!isClosed(complaint), onDelete, onDismiss)
    }

    /** The status text of a request, as the request list shows it. */
    fun statusText(status: Int): Int = when (status) {
        // Closed and completed share one label, matching isClosed below.
        Complaint.STATUS_CLOSED, Complaint.STATUS_COMPLETED -> gov.dorlelor.doitt.ThreeOneOne.R.string.status_closed
        // On hold is shown as open.
        Complaint.STATUS_OPEN, Complaint.STATUS_ON_HOLD -> gov.dorlelor.doitt.ThreeOneOne.R.string.status_open
        else -> gov.dorlelor.doitt.ThreeOneOne.R.string.status_unknown
    }

    /** Closed and completed requests count as closed. */
    fun isClosed(complaint: Complaint): Boolean =
        complaint.status == Complaint.STATUS_CLOSED || complaint.status == Complaint.STATUS_COMPLETED
}
