package gov.dorlelor.doitt.ThreeOneOne.services.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivityForPush
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages as Firebase Messaging hands them to the app's service: a city calendar message and refused ones. */
@RunWith(RobolectricTestRunner::class)
class PushListenerServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<ThreeOneOneApp>()
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.setupService(PushListenerService::class.java)
            .onMessageReceived(RemoteMessage(bundleOf("from" to "1234567890", *data)))

    @Test
    fun aCalendarMessagePostsANotificationThatOpensTheCalendarOnItsDay() {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 3) }
        receive("tag_id" to "calendar2", "title" to "Street fair", "body" to "Streets close at noon.",
            "target_date" to SimpleDateFormat("MMddyyyy", Locale.US).format(day.time))

        val notification = posted.single()
        assertEquals("Street fair", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Streets close at noon.", notification.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(CalendarActivityForPush::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val selected = activity.findViewById<MaterialCalendarView>(R.id.calendarView)!!.selectedDate!!
        assertEquals(listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE)),
            listOf(selected.year, selected.month, selected.day))
    }

    @Test
    fun messagesWithoutAKnownTagOrADatePostNothing() {
        receive("title" to "Street fair", "body" to "Streets close at noon.", "target_date" to "12252026")
        receive("tag_id" to "parking", "title" to "Street fair", "body" to "Streets close at noon.", "target_date" to "12252026")
        receive("tag_id" to "calendar", "title" to "Street fair", "body" to "Streets close at noon.")
        assertTrue(posted.isEmpty())
    }
}
