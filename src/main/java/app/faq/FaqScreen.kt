/*
 * Draws the FAQ screen: View gets the view model from Hilt, wraps the content in a titled scaffold
 * with an icon, and hands the request status and a refresh callback to ContentSwitcher. The
 * content lays out each category as a section title above a card of question rows. Tapping a row
 * sends the category and item to expendCollapse. Tapping an open answer sends them to linkTapped.
 * The lateinit viewModel is set only while View composes, so cancelPendingRequest must check it
 * before cancelling the view model's loadJob.
 */
package app.faq

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.AppCard
import app.icons2.collapseIcon
import app.icons2.getExpand
import app.icons3.FaqIcon
import app.navigation.ScreenArgs
import app.screens.ScreenContract
import app.theme.AppShapes
import app.theme.cardShape
import app.theme.iconTint
import app.theme.itemTitle
import app.theme.sectionTitle
import app.ui2.ScaffoldScreen
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqCategory
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqItem
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqModel
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

internal class FaqScreen(args: ScreenArgs, list: List<com.bumble.appyx.core.plugin.Plugin> = emptyList()) : ScaffoldScreen(args, list), ScreenContract {

    /**
     * This is assigned on each composition of View and read by cancelPendingRequest, so it stays
     * unset until the screen has been composed.
     */
    lateinit var viewModel: FaqViewModel

    @Composable
    override fun View(modifier: Modifier) {
        // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so each
        // recomposition assigns that same object again.
        viewModel = hiltViewModel()
        val label = stringResource(R.string.faq_title)
        WithIconScreenScaffold(
            label = label,
            icon = FaqIcon.getIcon(),
            navigateBack = ::finish,
            content = {
                renderContent(viewModel)
            })
    }

    override fun cancelPendingRequest() {
        // The view model only exists once the screen has been composed.
        if (::viewModel.isInitialized) {
            // A local copy makes the cancel and the reset act on one instance. Clearing the field
            // afterwards leaves no handle to the cancelled job.
            val current = viewModel
            current.loadJob?.cancel()
            current.loadJob = null
        }
    }

    @Composable
    fun renderContent(viewModel: FaqViewModel) {
        // The trailing lambda draws the model. Refresh is passed as a method reference, so the
        // switcher can ask the view model to reload.
        ContentSwitcher(
            requestStatus = viewModel.status.value,
            onRefresh = viewModel::refresh
        ) {
            // The model is read at this point and may be null. In that case renderModel draws
            // nothing.
            renderModel(viewModel.model, viewModel::expendCollapse, viewModel::linkTapped)
        }
    }

    @Composable
    fun renderModel(
        model: FaqModel?,
        onToggle: (FaqCategory, FaqItem) -> Unit,
        onLinkTapped: (Context, FaqCategory, FaqItem) -> Unit
    ) {
        // A null model or null category list draws nothing. Otherwise each category gets its title
        // and then its own card, in list order.
        model?.categories?.forEach { category ->
            Text(
                text = category.title,
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 16.dp),
                style = MaterialTheme.typography.sectionTitle)

            renderCategory(category, onToggle, onLinkTapped)
        }
    }

    @Composable
    fun renderCategory(
        category: FaqCategory,
        onToggle: (FaqCategory, FaqItem) -> Unit,
        onLinkTapped: (Context, FaqCategory, FaqItem) -> Unit
    ) {
        // All items of one category share a single card. A category with no items still draws an
        // empty card.
        AppCard(horizontalPadding = 0, elevation = 0.1.dp, shape = AppShapes.cardShape) {
            Column(modifier = Modifier.fillMaxWidth()) {
                category.category_items.forEach { faq ->
                    renderItem(category, faq, onToggle, onLinkTapped)
                }
            }
        }
    }

    @Composable
    fun renderItem(
        category: FaqCategory,
        faq: FaqItem,
        onToggle: (FaqCategory, FaqItem) -> Unit,
        onLinkTapped: (Context, FaqCategory, FaqItem) -> Unit
    ) {
        // The source is remembered per item so it survives recomposition, and it is shared by both
        // clickables below.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onClick = { onToggle(category, faq) }
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = if (faq.expanded) Nyc311.collapseIcon else Nyc311.getExpand(),
                contentDescription = "",
                modifier = Modifier.padding(top = 2.dp),
                tint = MaterialTheme.colorScheme.iconTint)
            Text(
                text = faq.title,
                modifier = Modifier.weight(1f).padding(start = 10.dp),
                style = MaterialTheme.typography.itemTitle
            )
        }

        // The answer is composed only while expanded, and it grows or shrinks vertically as it
        // enters and leaves.
        AnimatedVisibility(
            visible = faq.expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The context is captured here during composition because the click lambda is not
            // composable and cannot read LocalContext.
            val context = LocalContext.current
            // Inset as the question row is, so the answer lies inside its card (as the holidays' description does).
            Text(
                text = faq.answer,
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                    onLinkTapped(context, category, faq)
                }.padding(horizontal = 16.dp))
        }
    }
}
