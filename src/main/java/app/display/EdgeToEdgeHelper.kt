package app.display

import android.view.Window
import androidx.core.view.WindowCompat

/** Lets the window draw behind the system bars. */
object EdgeToEdgeHelper {
    fun enable(window: Window) {
        // Content then sits under the bars, and views must apply the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
