/*
 * Wraps ViewPager so callers work with indexes centred on zero. Each index passed in is shifted by
 * 10000 and wrapped modulo 20000 before it reaches the base pager. The current item is reported
 * with 10000 subtracted, so the two mappings undo each other. Setting an adapter immediately
 * selects index 0, which is raw page 10000.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class InfiniteViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // for accessibility
    override fun onRequestSendAccessibilityEvent(child: View, event: AccessibilityEvent): Boolean {
        // Blanks each child's spoken description with a non-breaking space, and returns true so
        // the event is still sent on.
        event.contentDescription = "\u00A0"
        return true
    }

    override fun getCurrentItem() = super.getCurrentItem() - 10000

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem((item + 10000) % 20000, true)
    }

    override fun setCurrentItem(item: Int) {
        // For example, item -3 becomes raw page 9997, and item 12000 wraps to (12000 + 10000) %
        // 20000 = 2000.
        val subtractItem = (item + 10000) % 20000
        try {
            super.setCurrentItem(subtractItem)
        } catch (ex: Exception) {
            // Any exception from the base pager is recorded in Crashlytics instead of reaching the
            // caller.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        setCurrentItem(0)
    }
}
