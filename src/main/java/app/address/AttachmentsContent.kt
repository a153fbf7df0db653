/*
 * Lays out a full-screen attachment panel on the themed background, inset by the given top and
 * bottom padding, holding an icon button, the attachment list and a row with one square button.
 * Each control passes its event to a small callable class. The icon writes -1 into
 * viewModel.attachmentTapEvents, and a list tap writes the tapped Int into the same state. The
 * button's action receives the remembered coroutine scope together with the sheet state, form
 * screen, bottom padding and view model.
 */
package app.address

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.AttachmentList
import app.textfield.BottomSheetScreenState
import app.textfield.IconActionButton
import app.theme.AppColors
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.ImageMediaAttachment

/**
 * Reading attachmentCount.value inside the body makes this composable recompose whenever that
 * count changes.
 */
@Composable
fun AttachmentsContent(
    topPadding: Dp,
    bottomPadding: Dp,
    viewModel: FormViewModel,
    attachmentCount: State<Int>,
    sheetState: BottomSheetScreenState,
    formScreen: FormScreen,
) {
    // Bound to this composable's lifetime, so coroutines started in it are cancelled when the
    // panel leaves composition; it is shared with the button action and the back action.
    val scope = rememberCoroutineScope()
    // Remembered so the same interaction source survives recomposition instead of a new one being
    // made on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    // The click handler does nothing; it keeps taps from reaching what lies underneath
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.a())
            .padding(top = topPadding, bottom = bottomPadding)
            .clickable(interactionSource = interactionSource, indication = null, onClick = NoOpAction),
    ) {
        Spacer(modifier = Modifier.size(12.dp))
        // Pinned to the column's start edge; a tap resets attachmentTapEvents to -1 through
        // ResetErrorRef.
        IconActionButton(
            modifier = Modifier.align(Alignment.Start),
            icon = O.f_2.a(),
            onClick = ResetErrorRef(viewModel),
        )
        Spacer(modifier = Modifier.size(16.dp))
        // An item tap reports an Int that ClearErrorWithValue stores in attachmentTapEvents, the
        // same state the icon sets to -1.
        AttachmentList(
            attachmentCount = attachmentCount.value,
            attachments = viewModel.attachmentField.value as List<ImageMediaAttachment>,
            onClickRef = ClearErrorWithValue(viewModel),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
        ) {
            // A fixed 54dp square with zero content padding, so the label from contentTextButton
            // gets no inner inset.
            Button(
                onClick = LaunchRemoveImageAction(
                    scope = scope,
                    viewerState = sheetState,
                    owner = formScreen,
                    padding = bottomPadding,
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .padding(top = 24.dp, end = 8.dp, bottom = 8.dp)
                    .size(54.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 1.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.a(),
                    contentColor = AppColors.buttonContent(MaterialTheme.colors),
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                contentTextButton()
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
    BackHandler(
        enabled = false,
        onBack = ExpandOrResetAction(
            viewerState = sheetState,
            scope = scope,
            viewModel = viewModel,
        ),
    )
}
