/*
 * Picks the Today screen layout based on whether data has loaded. With data, it shows the item
 * card and a calendar card that uses the caller's date action. Without data, it shows loading rows
 * and an empty calendar card whose date action does nothing.
 */
package app.ui.today

import android.content.Context
import androidx.compose.runtime.Composable
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import java.util.Date

@Composable
fun TodayContentLayout(
  todayProvider: () -> NycToday?,
  navigator: Any,
  host: TodayScreen,
  todayFallbackProvider: () -> NycToday?,
  onDateAction: (Context, Date) -> Unit,
  onItemClick: (TodayItem) -> Unit
) {
  // The provider is read once, so both cards in a branch are built from the same result.
  val today = todayProvider()
  if (today != null) {
    host.showCard(
      content = { TodayContentLambda(host, today, onItemClick)() }
    )
    // A null result from the fallback provider becomes an empty NycToday, so the card always
    // receives a value.
    host.showCalendarCard(
      nycToday = todayFallbackProvider() ?: NycToday(),
      onCalendarLaunch = onDateAction,
      isNowPlaying = false
    )
  } else {
    host.showCard(
      content = { TodayFallbackLambda(host)() }
    )
    // isNowPlaying is true only here, in the branch where no data has loaded.
    host.showCalendarCard(
      nycToday = NycToday(),
      onCalendarLaunch = ContextDateNoOpLambda(navigator),
      isNowPlaying = true
    )
  }
}
