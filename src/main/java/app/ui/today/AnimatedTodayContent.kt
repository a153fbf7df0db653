/*
 * Wraps the today layout in a CompositeBox for use inside an animated visibility block. It passes
 * the constructor's providers and callbacks unchanged to TodayContentLayout.
 */
package app.ui.today

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.CompositeBox
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import java.util.Date

class AnimatedTodayContent(
    private val todayProvider: () -> NycToday,
    private val owner: TodayScreen,
    private val todayFallbackProvider: () -> NycToday,
    private val onDateAction: (Context, Date) -> Unit,
    private val onItemClick: (TodayItem) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        CompositeBox(
            modifier = Modifier,
            spacing = 33f,
            reversed = false,
            content = { TodayContentLayout(
                todayProvider = todayProvider,
                navigator = this,
                host = owner,
                todayFallbackProvider = todayFallbackProvider,
                onDateAction = onDateAction,
                onItemClick = onItemClick
            ) }
        )
    }
}
