/*
 * Routes touches on the map into park selection while keeping the map view's default gesture
 * handling. Every touch marks pin mode active and hides the keyboard, and each press refreshes the
 * pin icon. A confirmed tap clears the search state, converts the tap to a map location and queues
 * selection of that point through runPendingAction, unless the map is still loading. A long press
 * is handled the same way as a tap.
 */
package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import android.view.MotionEvent
import android.view.View
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.MapView
import kotlin.math.roundToInt

internal class DalvoBexTouchListener(
    private val activity: DalvoBexActivity,
    view: MapView
) : DefaultMapViewOnTouchListener(activity, view) {

    override fun onDown(e: MotionEvent): Boolean {
        activity.updatePinIcon()
        return super.onDown(e)
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        // Reuses the tap logic, so holding a finger down also selects a point; the returned flag
        // is dropped.
        this.onSingleTapConfirmed(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // A null loading value counts as not loading, so taps go through before the view model
        // reports any state.
        return if (activity.parkViewModel.mapLoading.value == true) {
            false
        } else {
            activity.hideKeyboard()
            activity.setSearchErrorVisible(false)
            activity.binding.searchInput.text?.let { if(it.isNotEmpty()) { activity.binding.searchInput.setText("") } }
            activity.binding.rootView.requestFocus()
            // Screen coordinates are rounded to whole pixels, so a tap at x=120.6 becomes 121.
            val point = activity.mapView.screenToLocation(android.graphics.Point(e.x.roundToInt(), e.y.roundToInt()))
            activity.runPendingAction { activity.parkViewModel.selectPoint(point, ParkViewModel.SelectMethod.MAP) }
            return true
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        activity.pinModeActive = true
        activity.hideKeyboard()
        return super.onTouch(view, event)
    }
}
