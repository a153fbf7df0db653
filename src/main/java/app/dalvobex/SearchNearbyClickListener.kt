package app.dalvobex

import android.view.View
import android.view.animation.AnimationUtils
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel

/** Class for listening to clicks that hide the drawer or confirm the marker position for the selected park */
class SearchNearbyClickListener(
    private val activity: DalvoBexActivity,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Method hides the drawer, or stores the map center as the selected park's location
     * when it lies within the park, shaking the pin otherwise
     */
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (activity.parkViewModel.drawerVisible() as MutableLiveData<Boolean>).value = false
            else -> {
                val viewModel = activity.parkViewModel
                val graphicPoint = activity.mapCenterPoint
                val selectedPark = viewModel.selectedPark().value

                // With no selected park, or a map center outside its boundary, the pin shakes and
                // nothing is stored.
                if (selectedPark == null || !ParkViewModel.isWithinRange(
                        selectedPark.geometry,
                        graphicPoint
                    )
                ) {
                    val shake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                    (activity.binding.pinIcon).startAnimation(shake)
                } else {
                    // Add the newly selected latitude and longitude to the selected park object
                    val projectedPoint =
                        GeometryEngine.project(graphicPoint, SpatialReferences.getWgs84()) as Point
                    // The map center is projected to WGS84 first, so x is longitude and y is
                    // latitude in degrees.
                    selectedPark.longitude = projectedPoint.x
                    selectedPark.latitude = projectedPoint.y

                    // disable the button
                    v?.isEnabled = false
                    // Both buttons are disabled so a second tap cannot start another export while
                    // this one runs.
                    activity.binding.pinModeCancelButton.isEnabled = false

                    // capture the location of the marker on the map image
                    val updated = activity.parkViewModel.selectedPark().value
                    updated?.run {
                        // proceed only if we have the latitude and longitude
                        listOf(latitude, longitude).takeIf {
                            // Both coordinates must be present before exporting; either being null
                            // skips the export.
                            it.none { it == null }
                        }?.filterNotNull()?.let {
                            // extract the values
                            val (latitude, longitude) = it

                            // remove any listeners
                            activity.mapView.removeViewpointChangedListener(activity.onBackCallback)
                            // Listeners are removed so the rotation reset below does not count as
                            // a user map change.
                            activity.mapView.removeNavigationChangedListener(activity.onTouchCallback)
                            activity.mapView.locationDisplay.isShowLocation = false

                            // build the new location from the stored coordinates
                            val updatedLocation = Point(
                                longitude,
                                latitude,
                                SpatialReferences.getWgs84()
                            )

                            // capture the map image
                            val exportImageFuture : ListenableFuture<Bitmap> = activity.mapView.exportImageAsync()
                            // The export is requested before the rotation reset, so the image
                            // shows the map as the user left it.
                            exportImageFuture.addDoneListener(
                                MapImageTaskRunnable(0 ,exportImageFuture,activity)
                            )

                            // once the map rotation is reset, continue with the new location
                            activity.mapView.setViewpointRotationAsync(0.0).addDoneListener(
                                DalvoBexLocationUpdate(activity, updatedLocation, updated)
                            )
                        }
                    } ?: activity.returnResult(null)
                }
            }
        }

    }
}
