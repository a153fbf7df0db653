package utils

import android.view.Window
import android.view.WindowManager

/** Lets an edge-to-edge screen draw into the display cutout area too. */
fun setWindowFlags(window: Window) {
    // Assigning attributes back makes the window apply the changed layout params.
    window.attributes = window.attributes.apply {
        layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
