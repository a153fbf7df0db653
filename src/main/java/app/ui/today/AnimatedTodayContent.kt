package app.ui.today

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.textfield.CompositeBox
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import java.util.Date

/**
 * Wraps the Today layout in a non-scrolling box; the providers are passed through so the layout
 * reads current data.
 */
class AnimatedTodayContent(
    private val todayProvider: () -> NycToday,
    private val owner: TodayScreen,
    private val todayFallbackProvider: () -> NycToday,
    private val onDateAction: (Context, Date) -> Unit,
    private val onItemClick: (TodayItem) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // scroll is false, so scrolling is left to the content layout; this refers to the
        // AnimatedVisibilityScope receiver.
        CompositeBox(
            modifier = null,
            elevation = 33,
            scroll = false,
            content = TodayContentLayout(
                todayProvider = todayProvider,
                scope = this,
                owner = owner,
                todayFallback = todayFallbackProvider,
                onDateAction = onDateAction,
                onItemClick = onItemClick
            )
        )
    }
}
