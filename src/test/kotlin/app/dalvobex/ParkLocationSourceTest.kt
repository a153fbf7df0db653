/*
 * Adds Robolectric shadow accelerometer and magnetometer sensors before creating and starting a
 * ParkLocationSource. It feeds the source one reading from each sensor and checks the heading
 * derived from them. It then checks that stopping the source clears the heading to NaN.
 */
package app.dalvobex

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The park finder's location source turns compass readings into the map heading while started. */
@RunWith(RobolectricTestRunner::class)
class ParkLocationSourceTest {
    @Test
    fun compassReadingsGiveTheHeadingUntilStopped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetometer)
        val source = ParkLocationSource(context)

        source.startAsync()
        assertTrue(source.isStarted)
        // lying flat with magnetic north to the device's left: the top points east
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.81f)).build())
        // A field of x -30 points north toward the device's left, and z -40 is the downward dip.
        // Gravity crossed with this field gives east along +y, the device's top, so the azimuth is
        // 90 degrees.
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(-30f, 0f, -40f)).build())
        // Allows half a degree for float rounding.
        assertEquals(90.0, source.heading, 0.5)

        source.stop()
        // After stop, the heading is NaN rather than the last value.
        assertTrue(source.heading.isNaN())
    }
}
