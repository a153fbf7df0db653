package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import android.os.Looper
import android.view.MotionEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A touch on the park finder's map reaches its gesture listener through MapTouchController: pin mode goes on. */
@RunWith(RobolectricTestRunner::class)
class ParkFinderMapTouchTest {
    @Test
    fun aTouchOnTheMapTurnsOnPinMode() {
        val activity = Robolectric.buildActivity(DalvoBexActivity::class.java).setup().get()
        // The map loads in the background. The loop runs the main looper's tasks and sleeps,
        // giving up after 10 seconds, in which case the assertions below fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.mapView.map == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle() // the first draw wires the map's touches
        assertFalse(activity.pinModeActive)

        // A single ACTION_DOWN at (10, 10), with down time and event time 0 and no meta state, is
        // enough to switch pin mode on.
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))

        assertTrue(activity.pinModeActive)
    }
}
