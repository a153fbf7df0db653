/*
 * Builds a Compose screen for editing a user profile, with four validated text fields that read
 * from and write to StateFlows on a Hilt-supplied UserProfileViewModel. A back press, from the
 * scaffold's back action or the phone field's Done key, is emitted as a timestamp into the
 * BackPressHandler's events stream. ValidateForm collects that stream and either finishes the
 * screen, when the view model's validateForm returns true, or opens a confirm dialog. Each field
 * is validated when its focus changes, and a message line and a delete button are shown or hidden
 * by view model state.
 */
package app.profile

import analytics.Analytics
import androidx.compose.ui.graphics.Color
import app.backpress.enabled
import app.backpress.events
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import app.backpress.BackPressHandler
import app.formatting.phoneTransformation
import app.icons.profileIcon
import app.navigation.ScreenParam
import app.screen.BaseScreen
import app.textfield.ConfirmDialog
import app.textfield.FormCard
import app.textfield.FormDivider
import app.textfield.TextField
import app.theme.cornerRadius
import app.theme.messageStyle
import app.theme.roundedShape
import kotlinx.coroutines.flow.StateFlow

/**
 * The handler is both given to BaseScreen in a list and kept as a property, so the composables
 * below emit to and collect from the same events stream.
 */
internal class UserProfileScreen private constructor(
    screenParam: ScreenParam,
    /** Back presses are collected in [ValidateForm]. */
    val backPress: BackPressHandler
) : BaseScreen(screenParam, listOf(backPress)) {

    /**
     * Public entry point: each screen instance gets its own new BackPressHandler, so two screens
     * never share one events stream.
     */
    constructor(screenParam: ScreenParam) : this(screenParam, BackPressHandler())

    /**
     * Inner padding for every ValidatedTextField: 16dp on each side, 6dp above the text and 10dp
     * below it.
     */
    val contentPadding = PaddingValues(
        start = 16.dp, top = 6.dp, end = 16.dp, bottom = 10.dp
    )

    init {
        // Runs once per screen instance and tags analytics with the string form of
        // UserProfile2.instance.
        Analytics.tagLocalyticsScreen("${UserProfile2.instance}")
        // Set to true before any composition happens.
        backPress.enabled.value = true
    }

    @Composable
    override fun View(modifier: Modifier) {
        val ewnTitle = stringResource(R.string.title)

        WithIconScreenScaffold(
            title = ewnTitle,
            icon = profileIcon,
            actionTextRes = 2131820678,
            onBack = remember(this) {
                {
                    // Emits the current time in milliseconds instead of closing the screen, which
                    // leaves the finish-or-ask decision to the collector in ValidateForm.
                    backPress.events.tryEmit(System.currentTimeMillis())
                }

            }
        ) {
            ScreenContent()
        }
    }

    @Composable
    fun ScreenContent(viewModel: UserProfileViewModel = hiltViewModel()) {
        ContentBody(
            formTitleText = stringResource(R.string.text_top),
            formBodyText = stringResource(R.string.user_profile_account_auto),
            formFooterText = stringResource(R.string.private_info_text),
            onInfoRequested = viewModel::onInfoShow,
            content = {
                FormContent(viewModel)
            }
        )
    }

    @Composable
    fun FormContent(viewModel: UserProfileViewModel) {
        // Used by each Next key action to move focus down to the following field in the card.
        val focusManager = LocalFocusManager.current

        // Discarding logs the close with true and then finishes the screen; going back to editing
        // logs it with false and keeps the screen open.
        ValidateForm(
            onValidateForm = viewModel::validateForm,
            onDiscard = {
                viewModel.logClose(true)
                finish()
            },
            onEdit = {
                viewModel.logClose(false)
            }
        )

        FormCard(cornerPercent = 25, elevation = 0.01.dp) {
            ValidatedTextField(
                text = viewModel.first,
                isValid = viewModel.firstValid,
                error = viewModel.firstError,
                labelRes = R.string.first_name,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                onValueChange = viewModel::updateFirst,
                onFocusChange = viewModel::validateFirst
            )
            FormDivider(startIndent = 0.dp, endIndent = 0.dp)

            ValidatedTextField(
                text = viewModel.last,
                isValid = viewModel.lastValid,
                error = viewModel.lastError,
                labelRes = R.string.last_name,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                onValueChange = viewModel::updateLast,
                onFocusChange = viewModel::validateLast
            )
            FormDivider(startIndent = 0.dp, endIndent = 0.dp)

            ValidatedTextField(
                text = viewModel.email,
                isValid = viewModel.emailValid,
                error = viewModel.emailError,
                labelRes = 2131821437,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                onValueChange = viewModel::updateEmail,
                onFocusChange = viewModel::validateEmail
            )
            FormDivider(startIndent = 0.dp, endIndent = 0.dp)

            // This is the last field, so its Done key sends a back press, and leaving the form
            // from the keyboard runs the same validation as the back action.
            ValidatedTextField(
                text = viewModel.phone,
                isValid = viewModel.phoneValid,
                error = viewModel.phoneError,
                labelRes = R.string.phone_number,
                minLines = 10,
                visualTransformation = phoneTransformation,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(onDone = {
                    backPress.events.tryEmit(System.currentTimeMillis())
                }),
                onValueChange = viewModel::updatePhone,
                onFocusChange = viewModel::validatePhone
            )
        }

        // The message is hidden while messageRes holds the one resource id compared against below;
        // any other id is resolved and shown under the card.
        val messageRes = viewModel.messageRes.collectAsState()
        AnimatedVisibility(visible = messageRes.value != 2131820662) {
            Text(
                text = stringResource(messageRes.value),
                modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                style = MaterialTheme.typography.messageStyle
            )
        }

        // The delete button fades in and out with clearVisible, and tapping it calls clearProfile
        // on the view model.
        AnimatedVisibility(
            visible = viewModel.clearVisible.collectAsState().value,
            enter = fadeIn(), exit = fadeOut()
        ) {
            IconButton(
                onClick = viewModel::clearProfile,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .background(MaterialTheme.colors.surface, roundedShape(cornerRadius))
                    .padding(0.dp)
                    .width(48.dp)
                    .height(48.dp)
            ) {
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        }
    }

    /**
     * Collects all three flows, so the field recomposes when its text, validity or error id
     * changes, and isError is the inverse of isValid. Because stringResource runs on every
     * composition, error must always hold a resolvable string id, even while the field is valid.
     * onFocusChanged fires when focus is gained and when it is lost, so onFocusChange runs on
     * both.
     */
    @Composable
    fun ValidatedTextField(
        text: StateFlow<String>,
        isValid: StateFlow<Boolean>,
        error: StateFlow<Int>,
        labelRes: Int,
        minLines: Int = 50,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        onValueChange: (String) -> Unit,
        onFocusChange: () -> Unit
    ) {
        val textState = text.collectAsState().value
        val isError = !isValid.collectAsState().value
        val errorText = stringResource(error.collectAsState().value)

        TextField(
            value = textState,
            label = stringResource(labelRes),
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange() },
            backgroundColor = Color.Transparent,
            isError = isError,
            errorText = errorText,
            maxLines = minLines,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            contentPadding = contentPadding
        )
    }

    /**
     * shown is remembered across recompositions and is also handed to the dialog as its state.
     * Once a failed validation has set it to true, it stays true until the dialog changes it.
     */
    @Composable
    fun ValidateForm(
        onValidateForm: () -> Boolean,
        onDiscard: () -> Unit,
        onEdit: () -> Unit
    ) {
        val context = LocalContext.current
        val shown = remember { mutableStateOf(false) }

        // Every back press validates the form; a form that does not pass asks whether to discard or keep editing.
        LaunchedEffect(context) {
            // collect suspends for as long as this composable stays in composition with the same
            // context; a new context cancels the collection and starts it again. Each event is
            // handled in order, and a passing form finishes the screen.
            backPress.events.collect {
                if (onValidateForm()) finish() else shown.value = true
            }
        }

        // If another back press fails validation while the dialog is open, shown is set to true
        // again, which leaves the dialog showing.
        if (shown.value) {
            // Dismissing runs onDiscard, which logs the close and finishes the screen; confirming
            // runs onEdit, which logs it and leaves the form open.
            ConfirmDialog(
                state = shown,
                title = stringResource(2131820814),
                message = stringResource(2131821438),
                dismissText = stringResource(2131820676),
                confirmText = stringResource(2131820679),
                onDismiss = onDiscard,
                onConfirm = onEdit,
                contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            )
        }
    }
}
