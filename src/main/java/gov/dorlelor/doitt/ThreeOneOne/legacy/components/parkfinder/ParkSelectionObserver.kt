/*
 * Updates the park finder screen whenever the selected park changes. For a park, it tags an
 * analytics event for the selection method and fills the card text. It slides the card in if
 * hidden, places the location marker when coordinates exist, then zooms and draws the park's
 * outline. FORM and any unlisted method are tagged "Unknown". For null, a FORM or AUTO selection
 * reinitialises the map; any other selection shows parks again, hides the card, and restores
 * search and the map listeners.
 */
package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import android.view.animation.AnticipateInterpolator
import appconfig.AppConfig
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.view.Graphic
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import app.dalvobex.Park

internal class ParkSelectionObserver(private val activity: DalvoBexActivity): (Park?) -> Unit  {
    override fun invoke(park: Park?) {
        if(park != null) {
            val selectMethod = activity.parkViewModel.selectMethod
            val localEvent = when(selectMethod) {
                ParkViewModel.SelectMethod.AUTO   -> "Park Finder Auto Select"
                ParkViewModel.SelectMethod.MAP    -> "Park Finder Select From Map"
                ParkViewModel.SelectMethod.SEARCH -> "Park Finder Select From Search"
                ParkViewModel.SelectMethod.VIEW   -> "Park Finder Select From Visible"
                else                              -> "Unknown"
            }
            // An analytics failure is reported to Crashlytics under the event name rather than
            // stopping the UI update.
            try {
                Localytics.tagEvent(localEvent, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $localEvent", e))
            }

            activity.binding.parkNameText.text = park.name
            activity.binding.parkAddressText.text = park.address
            activity.binding.parkDetailsText.text = park.description()
            // Clears the previous selection's marker and outline before this park's graphics are
            // added below.
            activity.getOverlay().graphics.clear()

            // only animate the card while it is still hidden
            if (activity.binding.selectedParkCard.translationY > 0.0f) {
                // While the card is shown, the activity stops receiving viewpoint changes; the
                // null branch registers it again.
                activity.mapView.removeViewpointChangedListener(activity)
                activity.binding.focusTarget.requestFocus()
                // Card height is turned from pixels to density units, e.g. 600 px at density 3.0
                // gives an inset of 200.0.
                activity.setBottomInset((activity.binding.selectedParkCard.height / activity.resources.displayMetrics.density).toDouble())
                // move the search input out of view
                if(activity.binding.searchInput.translationY == 0.0f) {
                    activity.binding.searchInput.getAnimation()?.cancel()
                    activity.binding.searchInput.animate()
                        .translationY(activity.getResources().getDimension(2131100460))
                        .setDuration(500)
                        .setInterpolator(AnticipateInterpolator())
                        .start()
                }
            }

                // The button shows only when both coordinates exist; otherwise the title and
                // subtitle get the other pair of strings.
                activity.binding.selectParkButton.visibility =
                if (park.latitude != null && park.longitude != null) {
                    // The Point takes x as longitude and y as latitude, in WGS84.
                    val point = Point(park.longitude!!, park.latitude!!, SpatialReferences.getWgs84())
                    activity.locationMarker.geometry = point
                    // Removing before adding keeps a single copy of the marker in the overlay.
                    activity.getOverlay().graphics.remove(activity.locationMarker)
                    activity.getOverlay().graphics.add(activity.locationMarker)
                    activity.binding.selectParkTitle.setText(2131821419)
                    activity.binding.selectParkSubtitle.setText(2131821410)
                    android.view.View.VISIBLE
                } else {
                    activity.binding.selectParkTitle.setText(2131821409)
                    activity.binding.selectParkSubtitle.setText(2131821413)
                    android.view.View.GONE
                }

            // The same hidden-card test as above gates the slide-in and the navigation listener.
            if (activity.binding.selectedParkCard.translationY > 0.0f) {
                activity.hideParksInView(activeBottomCard = activity::animateSelectedParkIn)
                activity.mapView.addNavigationChangedListener(activity.onTouchCallback)
            }

            activity.zoomToSelectedPark(selectMethod = selectMethod)
            activity.getOverlay().graphics.add(Graphic(park.geometry))
        } else {
            val selectMethod = activity.parkViewModel.selectMethod
            // A null from the form error handler arrives as FORM, so it resets the map and skips
            // the card teardown.
            if(selectMethod == ParkViewModel.SelectMethod.FORM || selectMethod == ParkViewModel.SelectMethod.AUTO) {
                activity.initializeMap()
                return
            }
            activity.setOperationalLayersVisible(true) // show parks
            // Only in a non-system 311 app are the visible parks reloaded once the card has
            // hidden.
            when(AppConfig.isNonSystem311App(activity)) {
                true -> activity.hideSelectedParkCard(afterFinish = activity::loadParksInView)
                else -> activity.hideSelectedParkCard(afterFinish = null)
            }
            activity.getOverlay().graphics.clear()
            // no park is selected, so the map needs no bottom inset
            activity.setBottomInset(0.0)
            activity.showSearchInput()
            // Removing before adding keeps the activity registered once.
            activity.mapView.removeViewpointChangedListener(activity)
            activity.mapView.addViewpointChangedListener(activity)
            activity.mapView.removeNavigationChangedListener(activity.onTouchCallback)
        }
    }
}
