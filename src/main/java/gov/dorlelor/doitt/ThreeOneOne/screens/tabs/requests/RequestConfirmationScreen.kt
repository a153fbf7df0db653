/*
 * Shows the confirmation after a service request is sent: a title built from the form name, a card
 * with the request number, a scrolling panel with the response's message, and buttons to view the
 * request or close. A tap on either button goes first to the view model obtained in View, and then
 * the screen acts on its own. The View button updates srResponse and asks owner to open the
 * request's details, and Done finishes the hosting Activity. The shown SrResponse is shared,
 * mutable state, and in this file only the View button's handler writes to it.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumble.appyx.core.modality.BuildContext
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import app.icons4.CheckmarkIcon
import app.ui2.ScaffoldScreen as BaseScreenTop
import app.theme.AppShapes
import app.theme.highlightColor
import app.theme.body
import app.theme.cardShape
import app.theme.emphasis
import app.theme.gradientColors
import app.theme.headline
import ui.scaledSp as lineHeight
import app.theme.screenTitle
import app.ui2.AppCard
import widgets.AppDivider
import widgets.ButtonNegative
import widgets.ButtonPositive
import widgets.HeaderRow

class RequestConfirmationScreen(
    buildContext: BuildContext,
    private val owner: RequestMenuNav,
    private val srResponse: SrResponse
) : BaseScreenTop(buildContext) {
    /**
     * This runs once, when the screen object is built, so the analytics tag does not repeat when
     * the composables recompose.
     */
    init {
        RequestConfirmationAnalytics.tag()
    }

    /**
     * Callbacks are taken as parameters so the view model's work runs before the screen's own
     * navigation or finish.
     */
    @Composable
    fun Screen(
        onViewButton: (idNumber: String?) -> Unit,
        onDoneButton: () -> Unit
    ) {
        // The context is read here, during composition, because the Done click handler runs
        // outside composition and cannot read LocalContext.
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // header card with the service request number
            AppCard(
                Modifier.fillMaxWidth().heightIn(min = 50.dp),
                0,
                0.dp,
                shape = AppShapes.cardShape
            ) {
                HeaderRow(Modifier.heightIn(min = 50.dp).padding(horizontal = 16.dp)) {
                    Text(
                        stringResource(R.string.sr_number_label),
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .heightIn(min = 30.dp)
                            .wrapContentHeight(),
                        style = MaterialTheme.typography.headline()
                            .copy(lineHeight = lineHeight(12, 1.3f))
                    )
                    // A null srNumber shows as empty text, and wrapContentHeight centres the text
                    // inside its 30dp minimum height.
                    Text(
                        srResponse.srNumber ?: "",
                        modifier = Modifier.heightIn(min = 30.dp).wrapContentHeight(),
                        style = MaterialTheme.typography.emphasis()
                    )
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            // weight(1f) gives this panel the height left over after the header, the spacer and
            // the buttons, so a long message scrolls inside it and the buttons stay on screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(MaterialTheme.colors.surface, AppShapes.cardShape)
                    .weight(1f)
                    .verticalScroll(scrollState)
            ) {
                Text(
                    stringResource(R.string.srnumber),
                    modifier = Modifier
                        .heightIn(min = 46.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.headline()
                )
                AppDivider(startIndent = 0.dp, endIndent = 0.dp)
                // A null slaMessage leaves the panel body empty rather than failing.
                Text(
                    srResponse.slaMessage ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    style = MaterialTheme.typography.body()
                )
            }
            // When the View button is hidden, a 38dp spacer takes its place, matching the button's
            // 20dp top and 18dp bottom padding, so the Done button sits close to where it would
            // otherwise be.
            if (!srResponse.hideViewButton) {
                ButtonNegative(
                    R.string.view,
                    {
                        // The view model's handler runs first, then the flag is cleared, then
                        // navigation begins; with a null number, the view model skips its reset
                        // and owner still receives an empty string.
                        onViewButton(srResponse.srNumber)
                        srResponse.isConfirmation = false
                        owner.onViewSrDetails(srResponse.srNumber ?: "")
                    },
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 20.dp, bottom = 18.dp)
                )
            } else {
                Spacer(modifier = Modifier.height(38.dp))
            }
            ButtonPositive(
                R.string.done,
                {
                    // Analytics are recorded before the hosting Activity is finished, since the
                    // Activity is gone afterwards.
                    onDoneButton()
                    (context as Activity).finish()
                },
                Modifier.fillMaxWidth()
            )
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // A null formTile inserts an empty string into the formatted title instead of the text
        // "null".
        val formTitle = srResponse.formTile ?: ""
        val title = stringResource(R.string.good_news_request_submitted, formTitle)
        val titleStyle = MaterialTheme.typography.screenTitle()
            .copy(textAlign = TextAlign.Center, lineHeight = lineHeight(36, 1.3f))
        val titleIcon = CheckmarkIcon.getCheckmarkIcon()
        val gradientColors = MaterialTheme.colors.gradientColors
        WithIconScreenScaffold(
            title,
            titleIcon,
            highlightColor,
            45.dp,
            titleStyle,
            false,
            spacing = 36.dp) {
            // hiltViewModel returns the same instance across recompositions, since it is held by
            // the nearest ViewModelStoreOwner.
            val model: RequestConfirmationViewModel = hiltViewModel()
            Screen(
                onViewButton = {
                    sr -> model.onViewButton(sr)
                },
                onDoneButton = {model.onDoneButton()})

        }
    }
}
