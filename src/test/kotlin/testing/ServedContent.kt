package testing

import com.google.firebase.database.FirebaseDatabase
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.rules.ExternalResource

/**
 * What the program reads from the city's services at its start and from its menu, for one test:
 * the content host's files ([files], path to body) from a local server, the remote-config tree
 * ([tree], a file the database stand-in serves), and the vault settings that point at them. Kept in
 * this one place so that it can be pointed at the services' stand-in (issue 12) once that is in.
 * Use as a rule ordered before the activity's.
 */
class ServedContent(private val files: Map<String, String>, private val tree: String = configTree(termsVersion = 1)) :
    ExternalResource() {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val treeFile = File.createTempFile("firebase", ".json")

    override fun before() {
        for ((path, body) in files) server.createContext(path) { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        writeTree(tree)
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, treeFile.path)
        System.setProperty("threeoneone.DynamicContent.host", "127.0.0.1:${server.address.port}")
        System.setProperty("threeoneone.AppVault.runtime", "PRODUCTION")
    }

    /** Replaces the remote-config tree; listeners started after this read the new one. */
    fun writeTree(text: String) = treeFile.writeText(text)

    override fun after() {
        server.stop(0)
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        treeFile.delete()
    }

    companion object {
        /** The remote config as the service publishes it, with the latest terms version. */
        fun configTree(termsVersion: Int) = """{"configv5": {"android": {"termsVer": $termsVersion, "srMenuVer": 1}}}"""
    }
}
