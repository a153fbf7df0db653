package app.theme

import android.app.Activity
import android.view.View

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class SystemBarsEffect(
    val view: View,
    val edgeToEdge: Boolean,
    val statusBarColor: Color,
    val highlighted: Boolean,
    val navigationBarColor: Color
) : () -> Unit {
    /**
     * Runs as a SideEffect after every successful composition, so bar colors and icon appearance
     * are reapplied on each recomposition.
     */
    override fun invoke() {
        // Throws ClassCastException if the view's context is not an Activity, for example a
        // ContextWrapper.
        val window = (view.context as Activity).window
        // Edge to edge, the status bar is drawn transparent and the given color is ignored.
        window.statusBarColor = (if (edgeToEdge) Color.Transparent else statusBarColor).toArgb()
        // Icon lightness on both bars follows only the highlighted flag, never edgeToEdge.
        WindowCompat
            .getInsetsController(window, view)
            .isAppearanceLightStatusBars =
            !highlighted
        window.navigationBarColor = navigationBarColor.toArgb()
        WindowCompat
            .getInsetsController(window, view)
            .isAppearanceLightNavigationBars =
            !highlighted
    }
}
