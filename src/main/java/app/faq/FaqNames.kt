package app.faq

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui2.ScaffoldScreen
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqCategory
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqItem

// The names the FAQ screen reads, each over the member that holds the value or does the work.

/** A category's name, shown above its card. */
val FaqCategory.title: String
    get() = name

/**
 * The questions under a category, in the order faqs holds them.
 */
val FaqCategory.category_items: List<FaqItem>
    get() = faqs

/** The question, shown in the item's row. */
val FaqItem.title: String
    get() = question

/**
 * Hands the screen's parameter names on to the scaffold's header, icon and back action.
 */
@Composable
internal fun ScaffoldScreen.WithIconScreenScaffold(
    label: String,
    icon: ImageVector,
    navigateBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = WithIconScreenScaffold(header = label, mainIcon = icon, onBack = navigateBack, content = content)

/**
 * Passes the request status and the refresh action on under the screen's parameter names.
 */
@Composable
internal fun ScaffoldScreen.ContentSwitcher(
    requestStatus: RequestStatus,
    onRefresh: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = ContentSwitcher(status = requestStatus, onRefresh = onRefresh, content = content)
