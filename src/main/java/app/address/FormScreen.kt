package app.address

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.address.map.BottomSheetHideCoroutine
import app.complaint.ComplaintDetails
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.field.UriImage
import app.textfield.AttachmentList
import app.textfield.BottomSheetScreenState
import app.textfield.ScreenBottomSheet
import app.textfield.ScreenBottomSheetType
import app.textfield.StatusCardComposable
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import screens.forms.snippets.titleSection
import transaction.TransactionType
import util.BooleanStrings

/**
 * Base of the form screens named in ServiceRequestTypes. FormActivity builds one by reflection
 * (no-argument constructor) and calls [showPreview], which obtains the screen's view model and
 * hands it to [showScreen].
 *
 * [showScreen] lays the form out: the title, then [showContent] (or [showPlaceholder] while an
 * emergency is in effect), [showFooter], then the submit button; while the emergency status loads
 * or after it failed, the status card instead. Another failure's message shows in the screen's
 * bottom sheet. A successful submit returns the server's response to the caller under
 * "sr-response" and closes the activity.
 */
abstract class FormScreen<VM : FormViewModel> {

    @Composable
    abstract fun showPreview()

    @Composable
    abstract fun showContent(vm: VM, sheetState: BottomSheetScreenState)

    @Composable
    open fun showPlaceholder(vm: VM, sheetState: BottomSheetScreenState) {
    }

    /** Drawn under the form's fields, above the submit button. */
    @Composable
    open fun showFooter(vm: VM, sheetState: BottomSheetScreenState) {
    }

    /**
     * The request's own stored fields on the request details screen (which shows the problem,
     * date, address and attachments itself); by default as [renderDefault].
     */
    @Composable
    open fun renderContent(details: ComplaintDetails) {
        renderDefault(details)
    }

    /** A preview of a submitted request: the map picture saved with its address, if any. */
    @Composable
    open fun renderPreview(details: ComplaintDetails) {
        // With no primary address or no saved map picture, nothing is drawn.
        val uri = details.getPrimaryAddress()?.map ?: return
        val context = LocalContext.current
        // Keyed on the uri, so the picture is decoded once per uri, not on every recomposition.
        val image = remember(uri) {
            // A missing or unreadable picture gives null and draws nothing instead of throwing
            // during composition.
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }
        image?.let {
            Image(
                it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentScale = ContentScale.Crop
            )
        }
    }

    @Composable
    fun showScreen(viewModel: VM) {
        val sheetState = rememberScreenState()
        val status = viewModel.getRequestStatus()
        val activity = LocalContext.current as? Activity
        if (status is FormRequestStatus.Success) {
            // Keyed on the status, so the result is handed back once for each Success value, not
            // on every recomposition.
            LaunchedEffect(status) {
                // The context may not be an Activity; then no result is set and nothing is closed.
                activity?.let {
                    it.setResult(Activity.RESULT_OK, it.intent.putExtra("sr-response", viewModel.submitResponse))
                    it.finish()
                }
            }
        }
        // Until the emergency status has loaded the form is not set up (some forms build their
        // request only then): the status card (the loading sweep, or the error text) stands in
        // for it, and a pull on it loads the status again.
        val settingUp = (status as? FormRequestStatus.Loading)?.transaction == TransactionType.EMERGENCY ||
            (status as? FormRequestStatus.Error)?.transaction == TransactionType.EMERGENCY
        // Failures of the emergency load show on the status card instead, and lookup failures
        // never open the sheet.
        val error = (status as? FormRequestStatus.Error)?.takeIf { it.transaction != TransactionType.LOOKUP && !settingUp }
        // Keyed on the error: a new failure replaces the sheet's text, and any status without one
        // hides the sheet.
        LaunchedEffect(error) {
            if (error != null) {
                // The cause's message is shown when there is a cause; a null message shows as
                // empty text.
                val message = (error.exception.cause ?: error.exception).message.orEmpty()
                sheetState.bottomSheetContent.value = { ErrorTextContent(message)() }
                sheetState.bottomSheetState.show()
            } else {
                BottomSheetHideCoroutine(sheetState).run()
            }
        }
        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxSize()
                    .onGloballyPositioned {
                        // The band in which the fields show: from the top of the form to its bottom.
                        MeasureOffsetSetter(sheetState)(it)
                        // Runs after MeasureOffsetSetter in the same callback, so sheetMinHeight
                        // is read as that call left it; e.g. 120 px + 1800 px give 1920 px.
                        sheetState.sheetMaxHeight = sheetState.sheetMinHeight + it.size.height
                    }
                    // The status card scrolls itself (its pull to refresh).
                    .then(if (settingUp) Modifier else Modifier.verticalScroll(sheetState.scrollState))
            ) {
                titleSection(
                    title = viewModel.titleState.value,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    subtitle = null,
                    highlighted = true,
                    labelStyle = MaterialTheme.typography.titleLarge,
                    onClick = null
                )
                if (settingUp) {
                    StatusCardComposable(
                        null, null, null,
                        if (status is FormRequestStatus.Error) RequestStatus.ErrorStatus(status.exception) else RequestStatus.LoadingStatus(),
                        RefreshEmergencyStatusRef(viewModel),
                        {}
                    )
                } else {
                    // Only an emergency in effect swaps the fields for the placeholder; the footer
                    // and the submit button still show.
                    if (status is FormRequestStatus.Emergency && status.inEffect) {
                        showPlaceholder(viewModel, sheetState)
                    } else {
                        showContent(viewModel, sheetState)
                    }
                    showFooter(viewModel, sheetState)
                    // settingUp is false here, so Loading is another transaction; during it and
                    // while submitting a spinner replaces the button, which cannot be pressed
                    // twice.
                    if (status is FormRequestStatus.Submitting || status is FormRequestStatus.Loading) {
                        CircularProgressIndicator(Modifier.padding(16.dp))
                    } else {
                        Button(
                            onClick = { viewModel.submit() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            Text(stringResource(R.string.form_submit))
                        }
                    }
                }
            }
            // Placed after the Column inside the Box, so the sheet is drawn over the form.
            ScreenBottomSheet(Modifier.padding(24.dp), state = sheetState) {}
        }
        // A photo tapped in the photo row opens the form's photos a page each, on the tapped one.
        val tapped by viewModel.attachmentTaps.collectAsState()
        // A negative value means no photo is open.
        if (tapped >= 0) {
            Dialog(onDismissRequest = ResetErrorRef(viewModel)) {
                // tapped is an index into this filtered list of UriImage attachments.
                AttachmentList(tapped, viewModel.getAttachmentField().attachments.filterIsInstance<UriImage>(), ClearErrorWithValue(viewModel))
            }
        }
    }

    @Composable
    private fun rememberScreenState(): BottomSheetScreenState {
        val scaffoldState = rememberScaffoldState()
        val scrollState = rememberScrollState()
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // Keyed on the three remembered states, so the holder and its mutable fields live across
        // recompositions and are rebuilt only when one of them changes.
        return remember(scaffoldState, scrollState, sheetState) {
            BottomSheetScreenState(
                scaffoldState = scaffoldState,
                scrollState = scrollState,
                bottomSheetState = sheetState,
                bottomSheetHeight = mutableIntStateOf(0),
                bottomSheetContent = mutableStateOf(null),
                bottomSheetType = ScreenBottomSheetType.NONE,
                peekHeight = 0f,
                minHeight = 0f,
                maxHeight = 0f,
                bottomSheetBackground = mutableStateOf<Color?>(null)
            )
        }
    }

    companion object {
        /**
         * The stored fields of a request with no form screen of its own: each value but the
         * problem details and additional details (which the details screen shows itself), "N/A"
         * left out; a stored flag as its Yes/No text.
         */
        @Composable
        fun renderDefault(details: ComplaintDetails) {
            // A null field list draws nothing; only exactly "true" or "false" become Yes/No, so
            // "True" shows as stored.
            details.fields
                ?.filter { it.nameId != "field_problem_details" && it.nameId != "field_additional_details" }
                ?.mapNotNull { it.value?.takeIf { value -> value.isNotBlank() && value != "N/A" } }
                ?.map { value -> value.toBooleanStrictOrNull()?.let(BooleanStrings::toYesNo) ?: value }
                ?.forEach { value ->
                    Text(
                        text = value,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(start = 20.dp, top = 4.dp)
                    )
                }
        }
    }
}
