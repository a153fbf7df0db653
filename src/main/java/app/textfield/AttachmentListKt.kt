/*
 * Shows attachments as full-width square pages in a horizontal pager that opens at the given
 * index, and reports page changes to onAction through a collector started once.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import app.address.ClearErrorWithValue
import app.field.UriImage

@Composable
fun AttachmentList(
    index: Int,
    attachments: List<UriImage>,
    onAction: (Int) -> Unit
) {
    // initialPage is read only when the pager state is first created, while the page count lambda
    // is read again, so the number of pages follows the current list size.
    val pagerState = rememberPagerState(initialPage = index, pageCount = { attachments.size })

    LaunchedEffect(key1 = true) {
        PagerSyncCollector(
            pagerState = pagerState,
            onPageChanged = onAction
        )
    }

    // Horizontal pager to display the list of attachments
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
    ) {
        HorizontalPager(
            state = pagerState
        ) { page ->
            AttachmentPageContent(attachments, page)
        }
    }
}
