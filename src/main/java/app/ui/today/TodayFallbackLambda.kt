/*
 * Composable content slot used while no Today data exists; it draws the host's loading rows.
 */
package app.ui.today

import androidx.compose.runtime.Composable

class TodayFallbackLambda(
  private val host: TodayScreen
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    host.showLoadingRows()
  }
}
