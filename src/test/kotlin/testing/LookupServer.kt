package testing

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * The service-request lookup served on this machine, for the app's own lookup, which asks the live host
 * over HTTPS (ProductionConfigurer): an HTTPS server on 127.0.0.1 answers GetServiceRequest with the JSON
 * record given for the number, or 404; a CONNECT proxy, the JVM's HTTPS proxy (https.proxyHost/Port) while
 * this runs, tunnels the live host to that server and refuses any other host.
 */
class LookupServer(private val records: Map<String, String>) : Closeable {
    /** The numbers looked up, in order. */
    val asked = CopyOnWriteArrayList<String>()
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val proxy = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

    init {
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(LocalTls().keyManagers, null, null) })
        server.createContext("/public/api/GetServiceRequest") { ex ->
            val number = ex.requestURI.query.substringAfter("srnumber=")
            asked += number
            val body = records[number]?.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        thread(isDaemon = true) {
            while (true) tunnel(runCatching { proxy.accept() }.getOrNull() ?: break)
        }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
    }

    private fun tunnel(client: Socket) {
        val input = client.getInputStream()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: return client.close())
        if (!head.startsWith("CONNECT $LIVE_HOST:")) {
            client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\n\r\n".toByteArray())
            return client.close()
        }
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
        val upstream = Socket("127.0.0.1", server.address.port)
        thread(isDaemon = true) { runCatching { input.copyTo(upstream.getOutputStream()) }; runCatching { upstream.close() } }
        thread(isDaemon = true) { runCatching { upstream.getInputStream().copyTo(client.getOutputStream()) }; runCatching { client.close() } }
    }

    override fun close() {
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
        proxy.close()
        server.stop(0)
    }

    companion object {
        const val LIVE_HOST = "live-host.example"
    }
}
