/*
 * Passes each touch event to the host's onTouchEvent callback.
 */
package app.touch

import android.view.MotionEvent

class TouchRelay(val host: MapTouchController) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        host.onTouchEvent.invoke(event)
    }
}
