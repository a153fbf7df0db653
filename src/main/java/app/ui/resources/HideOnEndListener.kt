/*
 * Hides the given ScrollView by setting it to GONE once the animation it listens to ends.
 */
package app.ui.resources

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ScrollView

class HideOnEndListener(private val view: ScrollView): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
