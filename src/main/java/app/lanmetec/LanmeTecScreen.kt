/*
 * Renders a form screen in two steps. While the view model's request status is Inception, it shows
 * a question card. Any other status animates to the form sections. The card's buttons write a new
 * status through setStatus, and that is what moves the screen between steps. The form stacks the
 * address field, the attachment error and the contact block, all read from fields the view model
 * owns.
 */
package app.lanmetec

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.emergency.EmergencyScreen
import app.ui.field.FormField
import app.ui.field.FieldCard
import app.ui.field.FieldError
import app.ui.field.showFieldBody
import app.theme.bodyStyle
import app.theme.borderColor
import app.theme.titleStyle
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

/**
 * Keeps no state of its own: every render method reads the LanmeTecViewModel it is given, and
 * BottomSheetScreenState is only forwarded to the address field.
 */
class LanmeTecScreen : FormScreen<LanmeTecViewModel>() {

    @Composable
    fun renderHeader(viewModel: LanmeTecViewModel, state: BottomSheetScreenState) {
        FormField(screenState = state, field = viewModel.addressField)
    }

    @Composable
    override fun showPlaceholder(form: LanmeTecViewModel, state: BottomSheetScreenState) {
        // Passes a fixed padding, a numeric resource id, a title lambda and an empty second
        // lambda.
        EmergencyScreen(
            Modifier.padding(horizontal = 10.dp, vertical = 16.dp),
            2131165353,
            { Text(text = stringResource(R.string.snow_on_sidewalks)) },
            { }
        )
    }

    @Composable
    fun renderIndicator(viewModel: LanmeTecViewModel) {
        showFieldBody(modifier = Modifier.padding(16.dp), model = viewModel.contactFields)
    }

    @Composable
    fun renderLabel(viewModel: LanmeTecViewModel) {
        // Visibility and text both come from attachmentField.error, so the error shows exactly
        // while it is non-null.
        FieldError(modifier = Modifier.padding(16.dp), visible = viewModel.attachmentField.error != null, text = viewModel.attachmentField.error)
    }

    @Composable
    fun renderSections(viewModel: LanmeTecViewModel, state: BottomSheetScreenState) {
        // Column stacks these in call order (address, attachment error, contact fields), so
        // reordering the calls reorders the form.
        renderHeader(viewModel, state)
        renderLabel(viewModel)
        renderIndicator(viewModel)
    }

    @Composable
    override fun showContent(
        form: LanmeTecViewModel,
        state: BottomSheetScreenState
    ) {
        // The cast assumes the host passes the view model created in showPreview. Any other
        // FormViewModel throws ClassCastException here.
        val viewModel = form as LanmeTecViewModel
        // The form is shown once the question step (Inception) has been left
        val showPlaceholder by remember {
            // With no key, remember binds this to the first viewModel. derivedStateOf recomputes
            // only when Compose state read inside getRequestStatus changes. Example:
            // Inception(false) gives false and the question card, while Idle(false) gives true and
            // the form.
            derivedStateOf { viewModel.getRequestStatus() !is FormRequestStatus.Inception }
        }
        // The target is a boolean, so a change from Inception(false) to Inception(true) stays on
        // the same step and does not animate.
        AnimatedContent(
            targetState = showPlaceholder,
            label = "LanmeTec Question/Form animation"
        ) { showPlaceholder ->
            if (showPlaceholder) {
                Column {
                    renderSections(viewModel, state)
                }
            } else {
                renderSubmitStatus(viewModel)
            }
        }
    }

    @Composable
    fun renderSubmitStatus(viewModel: LanmeTecViewModel) {
        val status = viewModel.getRequestStatus()
        // Only Inception carries this flag, and every other status reads as false. Inception(true)
        // disables the first button and shows the follow-up text.
        val inception = if (status is FormRequestStatus.Inception) status.state else false
        FieldCard(modifier = Modifier, topPadding = 16.dp, isEnabled = true, visible = true) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 30.dp)
            ) {
                Text(
                    text = stringResource(2131821113),
                    style = MaterialTheme.typography.titleStyle()
                )
                Spacer(modifier = Modifier.size(30.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    val contentPadding = PaddingValues(vertical = 16.dp)
                    val border = BorderStroke(0.5.dp, MaterialTheme.colorScheme.borderColor())
                    val colors = ButtonDefaults.outlinedButtonColors()
                    // Each weight(0.5f) button takes half the row width left after the 22 dp
                    // spacer. Its click sets Inception(true), which keeps the card and disables
                    // this button, so a repeat tap does nothing.
                    OutlinedButton(
                        onClick = { viewModel.setStatus(FormRequestStatus.Inception(true)) },
                        modifier = Modifier.fillMaxWidth().weight(0.5f),
                        colors = colors,
                        border = border,
                        enabled = !inception,
                        contentPadding = contentPadding
                    ) { Text(text = stringResource(2131820696)) }
                    Spacer(modifier = Modifier.size(22.dp))
                    // Idle(false) leaves the Inception step, so showContent animates to the form.
                    OutlinedButton(
                        onClick = { viewModel.setStatus(FormRequestStatus.Idle(false)) },
                        modifier = Modifier.fillMaxWidth().weight(0.5f),
                        colors = colors,
                        border = border,
                        contentPadding = contentPadding
                    ) { Text(text = stringResource(2131820689)) }
                }
                if (inception) {
                    Spacer(modifier = Modifier.size(30.dp))
                    Text(
                        text = stringResource(2131821114),
                        style = MaterialTheme.typography.bodyStyle()
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }
    }

    @Composable
    override fun showPreview() {
        // hiltViewModel resolves from the current ViewModelStoreOwner, so recompositions get the
        // same instance and its status.
        val viewModel: LanmeTecViewModel = hiltViewModel()
        showScreen(viewModel)
    }
}
