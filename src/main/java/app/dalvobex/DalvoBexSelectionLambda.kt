/*
 * Function object whose kind selects one of four callbacks, each casting the stored receiver and
 * the argument to the types it needs. Kind 0 handles a park being selected or deselected. On
 * selection it fills and shows the park card, swaps viewpoint listeners, sets the bottom inset to
 * the card height and zooms to the park. On deselection it restores the panel inset, re-adds the
 * location marker, slides the card and location button away and hides the selection overlay. The
 * other kinds call into the receiver, and every kind returns Unit.
 */
package app.dalvobex

import H.t0_2
import V.n0_2
import android.view.View
import app.zoom.ZoomDoneListener
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.Viewpoint
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel

class DalvoBexSelectionLambda(val activity: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val selected = value as Boolean
            // Operational layers show only while no park is selected.
            val showGraphicsOverlay = !selected
            (activity as DalvoBexActivity).run {
                setOperationalLayersVisible(showGraphicsOverlay)
                if (selected) {
                    parkViewModel.selectedPark.value?.let { park ->
                        binding.parkNameText.text = park.name
                        showBottomCards()
                        // While a park is selected, onBackCallback replaces the activity as the
                        // viewpoint listener; the deselect branch removes onBackCallback again.
                        mapView.removeViewpointChangedListener(this)
                        // Height is in pixels, so dividing by density gives density-independent
                        // units: a 480 px card at density 3.0 gives an inset of 160.
                        setBottomInset((binding.selectedParkCard.height / resources.displayMetrics.density).toDouble())
                        mapView.addViewpointChangedListener(onBackCallback)
                        val center = park.geometry.extent.center
                        val currentScale =
                            mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE).targetScale
                        parkViewModel.selectedPark.value?.let { current ->
                            val coordinates = arrayOf(current.latitude, current.longitude)
                            // A park point is built only when both latitude and longitude are
                            // non-null; Point takes x first, so longitude precedes latitude, in
                            // WGS84.
                            val parkPoint = if (coordinates.all { it != null }) {
                                val values = coordinates.filterNotNull()
                                Point(values[1], values[0], SpatialReferences.getWgs84())
                            } else null
                            // Fallback order: the park's own coordinates, then the user's location
                            // if it is in view, otherwise no point.
                            val selPt = parkPoint ?: parkViewModel.currentLocation
                            ?.let { pt -> if (parkViewModel.isInView(pt)) pt else null }
                            // Zoom in no further out than 1:3000
                            val zoomViewpoint: Viewpoint = selPt?.let { pt ->
                                Viewpoint(pt, if (currentScale > 3000.0) 3000.0 else currentScale)
                            } ?: run  {
                                // With no point, keep the current scale at the extent centre when
                                // already at 1:3000 or closer, else fit the whole extent: scale
                                // 2000 stays centred at 2000, scale 5000 fits the park.
                                if (currentScale <= 3000.0) Viewpoint(center, currentScale) else Viewpoint(current.geometry.extent)
                            }
                            // The zoom animates over 0.2 seconds, and ZoomDoneListener with code 1
                            // is notified when it completes.
                            mapView.setViewpointAsync(
                                zoomViewpoint,
                                0.2f
                            ).addDoneListener(ZoomDoneListener(this, 1))
                        }
                    }
                }
                else {
                    mapView.removeViewpointChangedListener(onBackCallback)
                    setBottomInset((binding.bottomPanel.height / resources.displayMetrics.density).toDouble())
                    // The marker returns to the overlay and the map refocuses only when the park
                    // has both coordinates.
                    parkViewModel.selectedPark.value?.let { park ->
                        if (park.latitude != null && park.longitude != null) {
                            overlay.graphics.add(locationMarker)
                            zoomToSelectedPark(ParkViewModel.ZoomMode.NONE)
                        }
                    }
                    // When the card finishes sliding down, animateSelectedParkIn runs through
                    // DalvoBexMethodRef.
                    val endAction = DalvoBexMethodRef(this)
                    binding.selectedParkCard.run {
                        // Cancelling a running animation first keeps an earlier show or hide from
                        // competing with this one.
                        if (animation != null) animation!!.cancel()
                        // Translating by its own height moves the card fully below its resting
                        // place over 300 ms.
                        animate()
                            .withEndAction { endAction() }
                            .translationY(height.toFloat())
                            .setDuration(300L)
                            .start()
                    }
                    // The button drops by the floating-action-button-with-elevation dimension
                    // while fading out, in step with the card.
                    val buttonOffset = resources.getDimension(R.dimen.floating_action_button_with_elevation_total)
                    binding.locationButton.run {
                        if (animation != null) animation!!.cancel()
                        animate()
                            .translationY(buttonOffset)
                            .setDuration(300L)
                            .alpha(0.0f)
                            .start()
                    }
                    binding.selectionOverlay.visibility = View.GONE
                }
            }
            Unit
        }
        1 -> {
            // The cast only checks the argument's type; its value is not used.
            value as t0_2
            @Suppress("UNCHECKED_CAST")
            (activity as Function0<Unit>).invoke()
            Unit
        }
        2 -> {
            val y = n0.c_2.e((value as E0.u_2).g0(0L))
            (activity as n0_2).h(y)
            Unit
        }
        else -> {
            value as n0.c_2
            (activity as v.z_2).I?.invoke()
            Unit
        }
    }
}
