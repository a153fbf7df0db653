package app.ui.today

import android.content.Context
import java.util.Date

/**
 * Date callback used while nothing is loaded; the navigator is held but never used.
 */
class ContextDateNoOpLambda(
  private val navigator: Any
) : (Context, Date) -> Unit {
  override fun invoke(context: Context, date: Date) {
    // Selecting a date has no effect while no data is loaded.
  }
}
