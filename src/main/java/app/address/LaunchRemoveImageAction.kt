/*
 * Produces a callback that runs a coroutine on scope to put the remove confirmation in the bottom
 * sheet, set the sheet's background and type, and expand it. Cancel only collapses the sheet.
 * Confirm also deletes the attachment at the index held in attachmentTapEvents, notifies the
 * request's change listener and moves that index to an item that still exists.
 */
package app.address

import app.textfield.BottomSheetScreenState
import app.textfield.ScreenBottomSheetType
import app.touch.CollectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Builds the "remove image" callback. Shows the confirmation card via [ComposeFieldLayout] in the
 * bottom sheet; on confirm, the selected attachment is removed from the request and the selection
 * is updated.
 */
internal fun launchRemoveImageAction(
    scope: CoroutineScope,
    viewerState: BottomSheetScreenState,
    owner: FormScreen,
    padding: Float,
    viewModel: FormViewModel,
): () -> Unit = {
    scope.launch {
        // The content is a lambda, so the selected index is read when confirm is tapped, not when
        // the sheet opens.
        viewerState.bottomSheetContent.value = {
            app.address.ComposeFieldLayout(
                padding = padding,
                launchInnerScope = { scope.launch { viewerState.bottomSheetState.collapse() } },
                removeAttachment = {
                    scope.launch { viewerState.bottomSheetState.collapse() }
                    val tapSelection = viewModel.attachmentTapEvents
                    val removeAt = tapSelection.value
                    if (removeAt >= 0 &&
                        removeAt < viewModel.getRequest().attachments.count &&
                        removeAt >= 0 &&
                        removeAt < viewModel.getRequest().attachments.items.size
                    ) {
                        // The guard keeps removeAt inside both count and items.size, so a
                        // selection of -1 or a stale index removes nothing.
                        viewModel.getRequest().attachments.items.removeAt(removeAt)
                        val handleChange = viewModel.getRequest().onFieldChanged
                        if (handleChange != null) {
                            // Called after the removal so the listener gets the shortened list;
                            // skipped when no listener is set.
                            handleChange(CollectionUtils.toFieldValue(viewModel.getRequest().attachments))
                        }
                        val newIndex =
                            if (viewModel.getAttachmentField().items.size == 0) {
                                -1
                            } else {
                                // Clamps the selection to the new last index; removing index 2 of 3
                                // leaves 2 items and selects min(1, 2) = 1.
                                min(viewModel.getAttachmentField().items.size - 1, removeAt)
                            }
                        // Writing -1 for an empty list matches the reset value that
                        // expandOrResetAction uses for no selection.
                        tapSelection.value = newIndex
                    }
                },
            )
        }
        viewerState.bottomSheetBackground.value = o0.z_2(o0.z_2.g)
        viewerState.bottomSheetType = ScreenBottomSheetType.REMOVE_IMAGE
        // Expands only after the content, background and type are set.
        viewerState.bottomSheetState.expand()
    }
}
