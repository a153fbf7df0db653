package servicerequest

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import errors.ServiceRequestNotFoundException
import exceptions.UnauthorizedException
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import testing.LocalTls

/**
 * ServiceRequestLookup asks an HTTPS server on 127.0.0.1 (CrmFetcher always speaks HTTPS; the
 * engine trusts the server's throw-away certificate) and turns its answer into lookup records.
 */
class ServiceRequestLookupTest {
    private lateinit var server: HttpsServer
    private lateinit var tls: SSLContext
    private lateinit var trust: X509TrustManager
    private val received = mutableListOf<String>()
    private var status = 200
    private var answer = ""

    @Before
    fun startServer() {
        val local = LocalTls()
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(local.keyStore) }
        trust = tmf.trustManagers.single() as X509TrustManager
        tls = SSLContext.getInstance("TLS").apply { init(local.keyManagers, tmf.trustManagers, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.createContext("/") { ex ->
            received += "${ex.requestMethod} ${ex.requestURI} key=${ex.requestHeaders.getFirst("Ocp-Apim-Subscription-Key")}"
            val body = answer.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun lookup() = ServiceRequestLookup { config ->
        config.apiKey = "test-key"
        config.environment = LookupConfig.Environment.NON_PROD
        config.host = "127.0.0.1:${server.address.port}"
        config.timeoutMillis = 10_000L
        config.engineConfigurator = { engine ->
            (engine as OkHttpConfig).config { sslSocketFactory(tls.socketFactory, trust) }
        }
    }

    @Test
    fun oneNumberIsFetchedAndBecomesALookupRecord() = runBlocking {
        answer = """{"SRNumber":"311-00042","Agency":"DEP","Problem":"Fire Hydrant","Status":1,
            "DateTimeSubmitted":"01/02/2024 10:30:00","Address":{"Borough":"BROOKLYN","FullAddress":"100 Main Street"},
            "Extra":"ignored"}"""

        val result = lookup().lookupRequests(listOf("311-00042"))

        assertEquals(listOf("GET /public/api/GetServiceRequest?srnumber=311-00042 key=test-key"), received)
        val record = result.records.single()
        assertEquals("311-00042", record.serviceRequestNumber)
        assertEquals("Fire Hydrant", record.complaintType)
        assertEquals(1, record.statusCode)
        assertEquals("100 Main Street", record.fullAddress)
        // 10:30 New York time in January is 15:30 UTC
        assertEquals(1704209400000L, record.createdDateInMilliseconds)
        assertTrue(result.failures.isEmpty())
    }

    @Test
    fun errorStatusesMapToTheirExceptions() = runBlocking {
        // 404: none of the numbers is known, so each comes back as a not-found failure
        status = 404
        val result = lookup().lookupRequests(listOf("311-1", "311-2"))
        assertTrue(received.single().startsWith("POST /public/api/GetServiceRequestList "))
        assertEquals(listOf("311-1", "311-2"), result.failures.map { it.inputNumber })
        assertTrue(result.failures.all { it.exception is ServiceRequestNotFoundException })

        // 401: the key was refused, which reaches the caller as it is
        status = 401
        try {
            lookup().lookupRequests(listOf("311-1"))
            fail("a refused key must not give a result")
        } catch (e: UnauthorizedException) {
        }
    }
}
