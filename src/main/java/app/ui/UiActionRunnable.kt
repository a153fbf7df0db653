/*
 * Runs one of five UI actions against a single captured target, picked by kind; the target's
 * runtime type must match that branch, or the cast throws ClassCastException.
 */
package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.carousel.CarouselLayoutManager
import activity.component.PendingRunnable
import actions.Actions
import content.ContextServices

// Runs one of several UI actions, chosen by kind, on the captured target.
class UiActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (this.target as CarouselLayoutManager).V0()
            1 -> {
                val owner = this.target as ProcessLifecycleOwner
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // ON_PAUSE goes out only when no resumed owners remain, and it records that fact
                // in pauseSent.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Requiring pauseSent keeps ON_STOP from being sent before ON_PAUSE, even when the
                // started count is already zero.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            2 -> {
                val pending = this.target as PendingRunnable
                val runnable = pending.runnable
                if (runnable != null) {
                    runnable.run()
                    // Clearing afterwards makes a repeat run a no-op, but if run throws, the
                    // runnable stays set.
                    pending.runnable = null
                }
            }
            3 -> {
                val view = this.target as View
                // A null service lookup makes the !! throw NullPointerException.
                ContextServices.getSystemService(view.context, InputMethodManager::class.java)!!.showSoftInput(view, 1)
            }
            else -> {
                (this.target as Actions.Action).invoke()
            }
        }
    }

}
