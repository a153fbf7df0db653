/*
 * Click listener that ignores each click; setting it makes a view clickable, so taps stop there.
 */
package app.today.views

import android.view.View

class NoOpClickListener(private val parent: TodayCardView) : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
