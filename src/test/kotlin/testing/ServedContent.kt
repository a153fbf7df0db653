package testing

import com.google.firebase.database.FirebaseDatabase
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext
import org.junit.rules.ExternalResource

/**
 * What the program reads from the city's services at its start and from its menu, for one test:
 * the content host's files ([files], path to body, read at each request; a path with none answers
 * 404) from a local HTTPS server that the program trusts, the remote-config tree ([tree], a file the
 * database stand-in serves), and the vault settings that point at them. Kept in this one place so that
 * it can be pointed at the services' stand-in (issue 12) once that is in. Use as a rule ordered before
 * the activity's, in a test class run with `@ConscryptMode(OFF)` (Conscrypt keeps its own trust).
 */
class ServedContent(
    val files: MutableMap<String, String> = mutableMapOf(),
    private val tree: String = configTree(termsVersion = 1),
) : ExternalResource() {
    private val tls = LocalTls()
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val treeFile = File.createTempFile("firebase", ".json")

    override fun before() {
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(tls.keyManagers, null, null) })
        server.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        System.setProperty("javax.net.ssl.trustStore", tls.file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        writeTree(tree)
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, treeFile.path)
        System.setProperty("threeoneone.DynamicContent.host", "127.0.0.1:${server.address.port}")
        System.setProperty("threeoneone.AppVault.runtime", "PRODUCTION")
    }

    /** Replaces the remote-config tree; listeners started after this read the new one. */
    fun writeTree(text: String) = treeFile.writeText(text)

    override fun after() {
        server.stop(0)
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType",
            FirebaseDatabase.FILE_PROPERTY).forEach(System::clearProperty)
        treeFile.delete()
    }

    companion object {
        /** The remote config as the service publishes it, with the latest terms version. */
        fun configTree(termsVersion: Int) = """{"configv5": {"android": {"termsVer": $termsVersion, "srMenuVer": 1}}}"""
    }
}
