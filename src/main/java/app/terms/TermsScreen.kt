/*
 * Builds the terms screen as a navigation node. On composition it gets the view model and asks the
 * preference manager whether acceptance is still pending. It starts a terms load when nothing is
 * cached, then lays out the header, the animated terms card and, outside read-only mode, the
 * accept button. The view model's uiState decides what the card shows and whether the title,
 * spacer and bottom content animate in. DismissAction and FinishAction close the node. The
 * viewModel field is set only inside View, so destroy checks it before cancelling the load and
 * clearing cached terms, which it does only once terms are accepted.
 */
package app.terms

import ui.defaultScaledSp
import analytics.Analytics
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.refresh.TermsStatusHolder as t_2
import components.CloseButton
import components.PrimaryButton
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import icons.TermsIcon
import java.util.concurrent.CancellationException
import kotlin.math.max
import com.bumble.appyx.core.modality.BuildContext as Navigator
import popup.PopupHolder
import com.bumble.appyx.core.node.Node as BaseScreen
import com.bumble.appyx.core.plugin.Destroyable as OnTearDown
import app.theme.cardShape
import app.theme.iconColor
import app.theme.paragraph

/**
 * The private primary constructor lets the public one create a single PopupHolder and use it both
 * as a plugin and as the holder field that InitializeInteractorEffect reaches through
 * screen.holder.
 */
class TermsScreen private constructor(
    navigator: Navigator,
    val holder: PopupHolder
) : BaseScreen(navigator, plugins = listOf(holder)), OnTearDown {

    constructor(navigator: Navigator) : this(navigator, PopupHolder())

    /**
     * lateinit because hiltViewModel can only be called during composition; reading it before View
     * runs throws, hence the isInitialized check in destroy.
     */
    lateinit var viewModel: TermsViewModel

    init {
        Analytics.tagLocalyticsScreen("$TermsAnalytics")
    }

    /**
     * When terms are not accepted, the view model's terms, status and load job are left untouched.
     */
    override fun destroy() {
        if (::viewModel.isInitialized) {
            val model = viewModel
            if (model.repository.preferenceManager.isAccepted()) {
                model.loadJob?.cancel(CancellationException())
                model.loadJob = null
                model.terms = null
                model.setStatus(RequestStatus.IdleStatus())
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        viewModel = hiltViewModel()
        val isAccepted: Boolean = viewModel.repository.preferenceManager.isAccepted()
        // mustAccept is true exactly when terms are not accepted, which makes the effect switch
        // the holder's flag off.
        InitializeInteractor(viewModel, !isAccepted)
        // Not-accepted is checked before read-only, so a read-only screen with acceptance pending
        // takes the first branch, which also resets the minimum limit to 0. Both branches load
        // only when no terms are cached yet; an accepted screen that is not read-only loads
        // nothing.
        when {
            !isAccepted -> {
                // Terms not accepted yet: reset the stored limit
                val repository = viewModel.repository
                if (!repository.preferenceManager.isAccepted()) {
                    repository.preferenceManager.setMinimumLimit(0)
                }
                // The terms to accept are shown with their text, loaded once as in read-only mode.
                if (viewModel.terms == null) viewModel.loadTerms()
            }
            viewModel.isReadOnly.value -> {
                val model = viewModel
                if (model.terms == null) {
                    model.loadTerms()
                }
            }
        }
        ConsentContent(viewModel)
    }

    @Composable
    fun InitializeInteractor(viewModel: TermsViewModel, mustAccept: Boolean) {
        val isReadOnly: Boolean = viewModel.isReadOnly.value
        // The effect object is rebuilt only when the screen, read-only flag or mustAccept changes;
        // LaunchedEffect restarts when isReadOnly changes.
        val effect = remember(this, isReadOnly, mustAccept) {
            InitializeInteractorEffect(this, isReadOnly, mustAccept)
        }
        LaunchedEffect(isReadOnly, block = effect)
    }

    @Composable
    fun ColumnScope.TermsCard(viewModel: TermsViewModel) {
        val status: RequestStatus = viewModel.uiState.value
        val isSuccess = status is RequestStatus.SuccessStatus
        // Keyed on isSuccess, this state is recreated when the status moves into or out of
        // success. It starts at 1 only if the status is Idle at that moment, otherwise at 0. For
        // example, Loading to Success recreates it at 0, hiding the title and the bottom content.
        val visibility = remember(isSuccess) {
            mutableFloatStateOf(if (status !is RequestStatus.IdleStatus) 0.0f else 1.0f)
        }
        // Follows visibility over one second, so the spacer's weight slides between 0 and 1
        // instead of jumping.
        val weight by animateFloatAsState(
            targetValue = visibility.floatValue,
            animationSpec = tween(durationMillis = 1000),
            label = "TermsScreen.Consent"
        )
        AnimatedVisibility(visible = visibility.floatValue == 1.0f) {
            TitleText(this@TermsCard)(this)
        }
        // The card's fixed weight of 1.5 shares space with the spacer's animated weight, so when
        // visibility drops from 1 to 0 the card grows into the space the spacer gives up.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .heightIn(min = 250.dp)
                .padding(top = 12.dp, bottom = 24.dp)
                .weight(1.5f),
            shape = MaterialTheme.shapes.cardShape
        ) {
            TermsBodyContent(this@TermsScreen, status, viewModel)()
        }
        // Weight must stay positive, so the animated value is clamped
        Spacer(modifier = Modifier.weight(max(weight, 0.01f)))
        AnimatedVisibility(visible = visibility.floatValue == 1.0f) {
            TermsAnimatedContent(viewModel, visibility)(this)
        }
    }

    @Composable
    fun ConsentContent(viewModel: TermsViewModel) {
        val insets = WindowInsets.systemBars.asPaddingValues()
        val isReadOnly: Boolean = viewModel.isReadOnly.value
        val spacing = 16.dp
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(bottom = insets.calculateTopPadding() + insets.calculateBottomPadding() + spacing)
                .padding(horizontal = spacing)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The close button appears only in read-only mode; otherwise the accept button at
                // the bottom is the way out.
                if (isReadOnly) {
                    CloseButton(
                        modifier = Modifier.align(Alignment.TopStart).offset(x = (-16).dp),
                        onClick = remember(this@TermsScreen) { FinishAction(this@TermsScreen) }
                    )
                }
                Icon(
                    imageVector = TermsIcon,
                    contentDescription = stringResource(2131821399),
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 32.dp).size(65.dp),
                    tint = MaterialTheme.colorScheme.iconColor
                )
            }
            Text(
                text = stringResource(2131821399),
                style = MaterialTheme.typography.paragraph,
                lineHeight = defaultScaledSp(50),
                color = MaterialTheme.colorScheme.contentColorFor(MaterialTheme.colorScheme.background),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
            TermsCard(viewModel)
            if (!isReadOnly) {
                // Runs DismissAction, which updates the stored limit and finishes the screen.
                PrimaryButton(2131820669, DismissAction(viewModel, this@TermsScreen), Modifier.fillMaxWidth())
            }
        }
    }

    @Composable
    fun Loading(visible: Boolean) {
        // Shows the shared loading content and fades it out when hidden.
        AnimatedVisibility(visible = visible, exit = fadeOut(), content = TermsSingletons.loading)
    }

    @Composable
    fun StatusOverlay(status: RequestStatus, host: t_2) {
        // Shown while the status is loading or an error; it fades out once the status becomes idle
        // or success.
        AnimatedVisibility(
            visible = status is RequestStatus.LoadingStatus || status is RequestStatus.ErrorStatus,
            exit = fadeOut()
        ) {
            TermsStatusContent(status, host)(this)
        }
    }

    @Composable
    fun Message(visible: Boolean, message: String) {
        // The message fades in when it becomes visible.
        AnimatedVisibility(visible = visible, enter = fadeIn()) {
            MessageText(message)(this)
        }
    }
}
