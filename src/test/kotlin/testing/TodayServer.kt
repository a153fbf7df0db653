package testing

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * The Today API served on this machine for tests from the program's start, until the services'
 * stand-in (issue 12) serves it: an HTTPS server on 127.0.0.1 answers the days request
 * (R.string.today_api_path) with [body]. The app asks https://127.0.0.1 on the default port
 * (R.string.today_api_base), so while this runs a CONNECT proxy is the JVM's HTTPS proxy
 * (https.proxyHost/Port; http.nonProxyHosts empty, as the JVM otherwise never proxies loopback) and
 * tunnels 127.0.0.1:443 to that server, any other target to itself. The server shows the
 * LocalTls certificate, which it makes the JVM trust.
 */
class TodayServer(private val body: String) : Closeable {
    private val settings = listOf("https.proxyHost", "https.proxyPort", "http.nonProxyHosts")
    private val previous = settings.associateWith { System.getProperty(it) }
    private val tls = LocalTls().also {
        System.setProperty("javax.net.ssl.trustStore", it.file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val proxy = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

    init {
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(tls.keyManagers, null, null) })
        server.createContext("/api/today/days") { ex ->
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        thread(isDaemon = true) {
            while (true) tunnel(runCatching { proxy.accept() }.getOrNull() ?: break)
        }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        System.setProperty("http.nonProxyHosts", "")
    }

    private fun tunnel(client: Socket) {
        val input = client.getInputStream()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: return client.close())
        val target = head.lineSequence().first().split(" ")[1]
        val upstream = runCatching {
            if (target == "127.0.0.1:443") Socket("127.0.0.1", server.address.port)
            else Socket(target.substringBeforeLast(":"), target.substringAfterLast(":").toInt())
        }.getOrElse {
            client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\n\r\n".toByteArray())
            return client.close()
        }
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
        thread(isDaemon = true) { runCatching { input.copyTo(upstream.getOutputStream()) }; runCatching { upstream.close() } }
        thread(isDaemon = true) { runCatching { upstream.getInputStream().copyTo(client.getOutputStream()) }; runCatching { client.close() } }
    }

    override fun close() {
        previous.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        proxy.close()
        server.stop(0)
    }
}
