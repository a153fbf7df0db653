package app.dalvobex

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Looper
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.location.LocationDataSource
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class ParkLocationSource(private val context: Context) : LocationDataSource()
{
    /**
     * Fused location provider client used for location updates and the last known location.
     */
    private val fusedClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * High accuracy location request with a 100 ms interval, a 50 ms fastest interval and a 5 m
     * smallest displacement.
     */
    private val locationRequest by lazy {
        LocationRequest.create()
            .apply {
                fastestInterval = 50L
                setSmallestDisplacement(5F)
                interval = 100L
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
    }

    /**
     * System sensor service, used for the compass heading.
     */
    private val sensorManager by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    /**
     * Listener for compass sensor updates.
     */
    private var orientationListener: OrientationListener? = null

    /**
     * Receives location updates from the fused location provider.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(p0: LocationAvailability)
        {
            super.onLocationAvailability(p0)
        }

        override fun onLocationResult(locationResult: LocationResult)
        {
            super.onLocationResult(locationResult)
            locationResult.lastLocation?.let {
                handleLocation(it)
            }
        }

    }

    /**
     * Last location passed on to the map. Used to filter out inaccurate locations and to repeat
     * the location when it gets stale.
     */
    private var lastLocation: LocationDataSource.Location? = null

    /**
     * Creates a new ArcGIS location object from the current Android location object.
     *
     * @param newLocation the current android device location
     */
    private fun handleLocation(newLocation: android.location.Location) {

        // A new fix is dropped when its accuracy radius is more than twice the previous one, e.g.
        // previous 10 m rejects anything above 20 m. The check only applies while the previous
        // fix is at most 5 s older than the new one, so poorer fixes are accepted after that.
        lastLocation?.let { previous ->
            // Skips locations that are much less accurate than a recent previous one.
            if (newLocation.accuracy > previous.horizontalAccuracy * 2 &&
                newLocation.time - previous.timeStamp.timeInMillis <= 5000L) {
                return
            }
        }

        // Creates a new ArcGIS Android point geometry from the latitude and longitude of the Android's device location.
        // Specifies the WGS84 spatial reference, which is a common spatial reference for latitude, longitude points.
        val gCalendar = GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.ENGLISH).apply {
            timeInMillis = newLocation.time
        }

        val location = LocationDataSource.Location(
          when (newLocation.hasAltitude()) {
              true -> Point(
                newLocation.longitude,
                newLocation.latitude,
                newLocation.altitude,
                SpatialReferences.getWgs84()
              )
              else -> Point(
                newLocation.longitude,
                newLocation.latitude,
                SpatialReferences.getWgs84()
              )
          },
          newLocation.accuracy.toDouble(),
          newLocation.verticalAccuracyMeters.toDouble(),
          newLocation.speed.toDouble(),
          newLocation.bearing.toDouble(),
          false,
          gCalendar)

        // The map is updated first, then the stored location and the timer, so the stale check
        // always measures from the newest accepted fix.
        updateLocation(location)
        lastLocation = location
        restartStaleTimer()

    }

    /**
     * Timer that repeats the last location when no newer location arrived within 5 seconds.
     */
    private var staleTimer: Timer? = null

    private fun restartStaleTimer()
    {
        // This only reschedules when a timer already exists; onStart creates one and onStop clears
        // it, so after a stop no further repeats are scheduled.
        staleTimer?.let { timer ->
            timer.cancel()
            Timer().apply {
                // Runs once after 5000 ms on the timer's own thread, not the main looper.
                schedule(object : TimerTask() {
                    override fun run()
                    {
                        lastLocation?.let {
                            val gCalendar = GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.ENGLISH).apply {
                                val millis = System.currentTimeMillis()
                                timeInMillis = millis
                            }
                            val diff = gCalendar.timeInMillis - it.timeStamp.timeInMillis
                            // The last location is repeated only when it is older than 5 s; a
                            // repeat does not refresh its timestamp, so once stale it is resent
                            // every 5 s until a new fix arrives.
                            if (diff > 5000L) {
                                updateLocation(it)
                                restartStaleTimer()
                            }
                        }
                    }
                }, 5000)
            }.also {
                staleTimer = it
            }
        }
    }

    /**
     * A [activeCallback] is returned to whenever location updates have been requested. It is used to
     * remove location updates.
     */
    private var activeCallback: LocationCallback? = null

    companion object

    /**
     * Call back when the location source is requested to start. Uses the Fused Location Provider
     * client to requestLocationUpdates with a locationRequest and locationCallback.
     */
    @SuppressLint("MissingPermission")
    override fun onStart()
    {

        // activeCallback doubles as the started flag, so a second onStart without onStop registers
        // nothing twice.
        if (activeCallback == null) {
            activeCallback = locationCallback
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            // Start is reported as complete right after the request is made, without waiting for a
            // first fix.
            onStartCompleted(null)
            (orientationListener ?: OrientationListener().also {
                orientationListener = it
            }).also {
                sensorManager?.let { manager ->
                    // Registers for accelerometer and magnetometer updates.
                    manager.registerListener(it,
                      manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                      SensorManager.SENSOR_DELAY_UI)
                    manager.registerListener(
                      it,
                      manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                      SensorManager.SENSOR_DELAY_UI)
                }
            }
            // The cached fix is used only if no live fix arrived first, so it never overwrites a
            // newer location.
            fusedClient.lastLocation.addOnSuccessListener { location: android.location.Location? ->
                    if (location != null && lastLocation == null) {
                        handleLocation(location)
                    }
            }
            // An empty timer must exist before restartStaleTimer, which does nothing when
            // staleTimer is null.
            staleTimer = Timer()
            restartStaleTimer()
        }

    }

    /**
     * Clean up when the location source was requested to stop. Uses the Fused Location Provider to
     * removeLocationUpdates with activeCallback.
     */
    override fun onStop()
    {
        // Everything is torn down only when a start is active, so a repeated onStop does nothing.
        activeCallback?.let { callback ->
            fusedClient.removeLocationUpdates(callback)
            activeCallback = null

            sensorManager?.unregisterListener(orientationListener)

            if (orientationListener !== null) {
                orientationListener = null
            }

            // NaN is sent as the heading so no compass direction stays shown after stop.
            updateHeading(Double.NaN)

            staleTimer?.cancel()
            staleTimer = null
            lastLocation = null
        }
    }

    /**
     * Private inner class to implement compass related functionality.
     */
    private inner class OrientationListener : SensorEventListener {

        private var azimuth = 0f
        private var gravity: FloatArray? = FloatArray(3)
        private var geomagnetic: FloatArray? = FloatArray(3)
        private val rotationMatrix = FloatArray(9)
        private val inclinationMatrix = FloatArray(9)
        private val orientation = FloatArray(3)

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int)
        {
            // nothing to do in this case
        }

        override fun onSensorChanged(sensorEvent: SensorEvent)
        {

            when (sensorEvent.sensor.type) {
                // Called when the accelerometer senses acceleration along a particular axis.
                Sensor.TYPE_ACCELEROMETER -> {
                    // The reading is smoothed into the stored array in place; with factor 0.1 a
                    // jump from 0 to 10 moves the stored value to 1.0.
                    gravity = sensorEvent.values.copyOf().low(gravity, 0.1f)
                }
                // Called when the magnetometer senses magnetic fields along a particular axis.
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    geomagnetic = sensorEvent.values.copyOf().low(geomagnetic, 0.1f)
                }
            }

            // Fails when the readings cannot form a rotation, such as near free fall; the heading
            // is then left unchanged.
            if (!SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)) {
                return
            }

            // Express the updated rotation matrix as three orientation angles. These three angles
            // represent the orientation of the device and enable you to judge with precision how the user
            // has moved or positioned the device.
            SensorManager.getOrientation(rotationMatrix, orientation)

            // Azimuth comes in radians from -π to π; converting gives -180..180, and negatives are
            // shifted so the heading is 0..360, e.g. -90 becomes 270.
            azimuth = orientation[0] * 180f / Math.PI.toFloat()

            if (azimuth < 0) {
                azimuth += 360
            }

            updateHeading(azimuth.toDouble())
        }

        /*
        * Low-pass filter.
        */
        private fun FloatArray.low(previous: FloatArray?, smoothFactor: Float): FloatArray
        {
            // With no previous values the raw reading is used unfiltered.
            if (previous == null) {
                return this
            }
            for (i in indices) {
                previous[i] = previous[i] + smoothFactor * (this[i] - previous[i])
            }
            return previous
        }

    }

}
