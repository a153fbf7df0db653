package testing

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.database.FirebaseDatabase
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import gov.dorlelor.doitt.ThreeOneOne.MainActivity
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.FormRequestItem
import java.io.File
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * What the program reads from the city's services when it starts, served from this machine for one
 * test: the remote-config tree that gives the request menu's version (the Firebase database
 * stand-in's file), the request menu [menuJson] over HTTPS at the dynamic-content host (a throw-away
 * certificate the JVM is told to trust; the test runs with Conscrypt off), and the vault's runtime
 * setting the tabs read. Kept in this one place so it can be pointed at a shared services stand-in.
 */
class LocalServices(private val menuJson: String = """{"request_menu": []}""") : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val tls = LocalTls()
            val tree = File.createTempFile("firebase", ".json").apply { writeText("""{"configv5": {"android": {"srMenuVer": 1}}}""") }
            val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(tls.keyManagers, null, null) })
            server.createContext("/menu/en/menu.json") { exchange ->
                val body = menuJson.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            val settings = mapOf(
                FirebaseDatabase.FILE_PROPERTY to tree.path,
                "threeoneone.DynamicContent.host" to "127.0.0.1:${server.address.port}",
                "threeoneone.AppVault.runtime" to "PRODUCTION", // the environment the Today tab names
                "javax.net.ssl.trustStore" to tls.file.path,
                "javax.net.ssl.trustStorePassword" to "changeit",
                "javax.net.ssl.trustStoreType" to "PKCS12",
            )
            settings.forEach { (key, value) -> System.setProperty(key, value) }
            try {
                base.evaluate()
            } finally {
                server.stop(0)
                settings.keys.forEach { System.clearProperty(it) }
                tree.delete()
            }
        }
    }
}

/** The program started as a returning resident finds it: onboarding done, terms approved, on a touch screen, at the tabs. */
fun startAtTheTabs(): ActivityScenario<MainActivity> {
    val prefs = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr
    prefs.setOnboardingDone()
    prefs.setTermsVersionApproved(prefs.getTermsVersionLatest())
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    return ActivityScenario.launch(MainActivity::class.java)
}

/** A form opened on a touch screen as a request type of the menu opens it (`FormRequestItem.invoke`). */
fun openForm(id: String, name: String): ActivityScenario<FormActivity> {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    return ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), FormActivity::class.java)
            .putExtra(FormActivity.FORM_KEY, id)
            .putExtra("FORM-REQUEST", FormRequestItem(id, name, analytics = name, minAppVer = "1.0.0", updateRequired = false))
    )
}
