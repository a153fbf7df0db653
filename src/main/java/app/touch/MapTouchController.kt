package app.touch

import android.view.MotionEvent
import android.view.View

/**
 * What a map view hands its touches to (the park finder's map): each touch goes through
 * [TouchForwarder] to [onTouchEvent], read at that moment, which starts as [gestures], the map's
 * gesture listener, on [view]. The view's touches count as consumed.
 */
class MapTouchController(view: View, gestures: View.OnTouchListener) {
    /**
     * Can be replaced at any time. The forwarder reads it on each touch, so the next event goes to
     * the new handler.
     */
    var onTouchEvent: (MotionEvent) -> Unit = { event -> gestures.onTouch(view, event) }

    init {
        val forwarder = TouchForwarder(this)
        // Always returns true, so every touch counts as consumed by the view.
        view.setOnTouchListener { _, event -> forwarder(event); true }
    }
}
