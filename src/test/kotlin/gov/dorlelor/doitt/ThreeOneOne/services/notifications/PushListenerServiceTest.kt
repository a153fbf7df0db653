package gov.dorlelor.doitt.ThreeOneOne.services.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivityForPush
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import push.PushConfig

/**
 * Push messages and new tokens as Firebase Messaging hands them to the app's service: a city calendar message,
 * refused ones, and a new token that is registered with the notification hub (the local services stand-in).
 * Graphics are drawn as on a device, so the notification's large icon is decoded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushListenerServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<ThreeOneOneApp>()
    /**
     * Notifications posted to this test's notification manager.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Each message goes to a new service instance, set up by Robolectric.
     */
    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.setupService(PushListenerService::class.java)
            .onMessageReceived(RemoteMessage(bundleOf("from" to "1234567890", *data)))

    @Test
    fun aCalendarMessagePostsANotificationThatOpensTheCalendarOnItsDay() {
        // Three days ahead rather than today, so a calendar that simply opened on today would
        // fail.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 3) }
        // target_date is month, then day, then a four-digit year, with no separators.
        receive("tag_id" to "calendar2", "title" to "Street fair", "body" to "Streets close at noon.",
            "target_date" to SimpleDateFormat("MMddyyyy", Locale.US).format(day.time))

        val notification = posted.single()
        assertEquals("Street fair", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Streets close at noon.", notification.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(notification.getLargeIcon())
        val tap = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(CalendarActivityForPush::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val selected = activity.findViewById<MaterialCalendarView>(R.id.calendarView)!!.selectedDate!!
        assertEquals(listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE)),
            listOf(selected.year, selected.month, selected.day))
    }

    @Test
    fun messagesWithoutAKnownTagOrADatePostNothing() {
        // No tag, a tag the service does not handle, and a message with no target_date: none of
        // them posts anything.
        receive("title" to "Street fair", "body" to "Streets close at noon.", "target_date" to "12252026")
        receive("tag_id" to "parking", "title" to "Street fair", "body" to "Streets close at noon.", "target_date" to "12252026")
        receive("tag_id" to "calendar", "title" to "Street fair", "body" to "Streets close at noon.")
        assertTrue(posted.isEmpty())
    }

    @Test
    fun aNewTokenRegistersTheHandledTagsThatAreEnabled() {
        // The start's registration finds no token (Robolectric has no Google Play services) and waits to retry.
        val registration = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("push-registration").get().single() }
        // Waits until the first attempt has run and stopped, so it cannot race the registration
        // below.
        awaitMain { registration().runAttemptCount > 0 && registration().state != WorkInfo.State.RUNNING }
        keepFcmToken("new-token")
        try {
            Robolectric.setupService(PushListenerService::class.java).onNewToken("new-token")
            awaitMain { installation()?.getString("pushChannel") == "new-token" }
            // No tag has been changed yet, so the registered tags are those enabled from the
            // start: calendar alone.
            assertEquals("[\"calendar\"]", installation()!!.getJSONArray("tags").toString())

            // with its only tag turned off, the next token removes the registration
            app.preferenceMgr.setPushTag("calendar", false)
            // The preference write lands later, so the next token waits for it.
            awaitMain { !app.preferenceMgr.isPushTagEnabled("calendar") }
            Robolectric.setupService(PushListenerService::class.java).onNewToken("new-token")
            // With no tag enabled, the installation is removed and the lookup no longer answers
            // 200.
            awaitMain { installation() == null }
        } finally {
            // Removed in finally, because the store outlives this test's application.
            keepFcmToken(null)
        }
    }

    /** Runs main-thread work (WorkManager starts its workers there) until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Fails after 20 s instead of hanging the run.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Keeps [token] (or removes it) where Firebase Messaging keeps the token Google Play services hands it, before
     * it calls onNewToken: its store, made once for the test process with the first test's application, whose
     * preferences no later test's application reaches (Robolectric gives each test new ones).
     */
    private fun keepFcmToken(token: String?) {
        // getStore is not reachable from outside, so it is called by reflection with access
        // forced.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, FirebaseApp.getInstance().applicationContext)!!
        val sender = app.getString(R.string.gcm_defaultSenderId)
        // The token is saved with the running app's version code, so the stored entry matches this
        // install.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toString()
        val method = { name: String, n: Int -> store.javaClass.getDeclaredMethod(name, *Array(n) { String::class.java }).apply { isAccessible = true } }
        if (token != null) method("saveToken", 4).invoke(store, "", sender, token, version) else method("deleteToken", 2).invoke(store, "", sender)
    }

    /** The device's installation as the hub stand-in keeps it, or null. */
    private fun installation(): JSONObject? {
        val id = PushConfig.preferences().getString("installationId", null) ?: return null
        val hub = URL("https://hub-host.example/${PushConfig.azureHubName}/installations/$id").openConnection() as HttpURLConnection
        // The signature expires 60 s from now, counted in seconds since the epoch.
        val expiry = System.currentTimeMillis() / 1000 + 60
        hub.setRequestProperty("Authorization", "SharedAccessSignature sr=https%3a%2f%2fhub-host.example%2f${PushConfig.azureHubName}&sig=test&se=$expiry&skn=test")
        // Any status other than 200 counts as no installation.
        return if (hub.responseCode == 200) JSONObject(hub.inputStream.reader().readText()) else null
    }
}
