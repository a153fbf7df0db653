// Stand-in for com.esri.arcgisruntime.location.LocationDataSource (ArcGIS Runtime SDK, not served here):
// the base of a location source. startAsync runs onStart and completes when the subclass reports
// onStartCompleted; updateLocation and updateHeading keep the latest values for the map to read.
package com.esri.arcgisruntime.location

import com.esri.arcgisruntime.geometry.Point
import java.util.Calendar
import java.util.concurrent.CompletableFuture

abstract class LocationDataSource {
    class Location(
        val position: Point,
        val horizontalAccuracy: Double,
        val verticalAccuracy: Double,
        val velocity: Double,
        val course: Double,
        val isLastKnown: Boolean,
        val timeStamp: Calendar,
    )

    private var starting: CompletableFuture<Void?>? = null

    var isStarted = false
        private set

    var location: Location? = null
        private set

    var heading: Double = Double.NaN
        private set

    fun startAsync(): java.util.concurrent.Future<Void?> {
        if (isStarted) return CompletableFuture.completedFuture(null)
        return CompletableFuture<Void?>().also {
            starting = it
            onStart()
        }
    }

    fun stop() {
        if (!isStarted) return
        isStarted = false
        onStop()
    }

    protected abstract fun onStart()

    protected abstract fun onStop()

    /** A null error means the source started. */
    protected fun onStartCompleted(error: Throwable?) {
        isStarted = error == null
        starting?.let { future ->
            starting = null
            if (error == null) future.complete(null) else future.completeExceptionally(error)
        }
    }

    protected fun updateLocation(location: Location) {
        this.location = location
    }

    protected fun updateHeading(heading: Double) {
        this.heading = heading
    }
}
