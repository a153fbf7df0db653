/*
 * Shows the data policy as a scrollable card with an accept button, and links the back-press
 * interactor to the onboarding state. View reads the preferences from the view model's repo and
 * derives two flags: declined, which is true while onboarding is not complete, and consent, which
 * is true once the policy is accepted. It pushes declined into navBackPressHandler, then builds
 * the scaffold and content from the same two flags. Accepting calls the view model's
 * acceptDataPolicy and then finish, so the screen closes right after the preference is written.
 */
package app.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.icons2.DataPolicy
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import app.rootnav.NavBackPressInteractor
import com.bumble.appyx.core.modality.BuildContext as ScreenHost
import components.PrimaryButton as backButton
import app.theme.shapes
import app.theme.card
import app.theme.policyText
import app.theme.scaledFontSize
import analytics.Analytics
import app.ui2.ScaffoldScreen

/**
 * The handler is both a constructor property and an entry in the list given to ScaffoldScreen, so
 * the flag set in InitializeInteractor lands on the same instance ScaffoldScreen holds.
 */
class DataPolicyScreen(host: ScreenHost, val navBackPressHandler: NavBackPressInteractor = NavBackPressInteractor()) : ScaffoldScreen(host, listOf(navBackPressHandler)) {

    init {
        // Any exception from the screen tag is swallowed, so construction still completes when
        // analytics fails.
        try {
            Analytics.tagLocalyticsScreen(PolicyEvents.toString())
        } catch (e: Exception) {
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val viewModel: DataPolicyViewModel = hiltViewModel()
        val stateHolder = viewModel.policyState
        // Comes only from onboarding progress, so it can be true even when the policy was already
        // accepted.
        val declined = !stateHolder.preferences.isOnboardingComplete
        val consent = stateHolder.preferences.isDataPolicyAccepted
        InitializeInteractor(declined)
        showScaffold(declined, consent, viewModel::acceptDataPolicy)
    }

    @Composable
    fun InitializeInteractor(declined: Boolean) {
        // Publishes the current state to the back-press interactor whenever it changes
        LaunchedEffect(declined) {
            navBackPressHandler.isBackDisabled.value = declined
        }
    }

    @Composable
    fun showScaffold(declined: Boolean, consent: Boolean, onAccept: () -> Unit) {
        // Worked case: consent true and declined false give showClose true, the icon and 4.dp
        // spacing; any other pair hides the icon and uses 28.dp.
        val showClose = consent && !declined
        WithIconScreenScaffold(
            stringResource(2131821385),
            Nyc311.DataPolicy,
            showIcon = showClose,
            onBack = ::finish,
            spacing = if (!showClose) 28.dp else 4.dp,
        ) {
            // onAccept runs before finish, so the preference is stored before the screen is
            // removed.
            showPolicyContent(declined, consent, { onAccept(); finish() })
        }
    }

    @Composable
    fun showPolicyContent(declined: Boolean, consent: Boolean, onApprove: () -> Unit) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).padding(bottom = 18.dp)) {
            val scrollState = rememberScrollState()
            ScreenDescription(stringResource(2131820750))
            Spacer(modifier = Modifier.height(20.dp))
            // weight(1f) gives this card the height left over after the description and the
            // button, so only the policy text scrolls while the button stays at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.surfaceVariant, shapes.card)
                    .weight(1f)
                    .verticalScroll(scrollState)
            ) {
                Text(
                    style = MaterialTheme.typography.policyText,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
                    text = buildAnnotatedString {
                        // Plain paragraphs alternate with three bold headings sized by
                        // scaledFontSize(19, 1.4f), and the order of the appends is the reading
                        // order.
                        append(stringResource(2131820749))
                        withStyle(SpanStyle(fontSize = scaledFontSize(19, 1.4f), fontWeight = FontWeight.Bold)) {
                            append(stringResource(2131820746))
                        }
                        append(stringResource(2131820742))
                        withStyle(SpanStyle(fontSize = scaledFontSize(19, 1.4f), fontWeight = FontWeight.Bold)) {
                            append(stringResource(2131820747))
                        }
                        append(stringResource(2131820743))
                        withStyle(SpanStyle(fontSize = scaledFontSize(19, 1.4f), fontWeight = FontWeight.Bold)) {
                            append(stringResource(2131820748))
                        }
                        append(stringResource(2131820744))
                        append(stringResource(2131820745))
                    },
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // This condition is the exact negation of showClose, so the user sees either the close
            // icon or the accept button, never both and never neither.
            if (declined || !consent)
                backButton(2131820669, onApprove, Modifier.fillMaxWidth())
        }
    }
}
