package testing

import com.google.firebase.database.FirebaseDatabase
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * The request menu as the app fetches it, served from this machine for one test: the remote-config
 * tree that gives the menu's version (the Firebase database stand-in's file) and [menuJson] over
 * HTTPS at the dynamic-content host (a throw-away certificate the JVM is told to trust; the test
 * runs with Conscrypt off), with the vault's runtime setting the tabs read. Kept in this one place
 * so it can be pointed at a shared services stand-in.
 */
class LocalMenuService(private val menuJson: String) : TestRule {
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
