package app.servicerequest2

import app.form.field.Attachment
import app.form.field.AttachmentFormat
import app.form.field.FormField
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import exceptions.ValidationException
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dep.FireHydrantRequest
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testing.LocalTls

/**
 * A fire hydrant request goes through its checks and is sent by ServiceRequestClient, as the
 * multipart body ServiceRequestFactory builds, to an HTTPS server on 127.0.0.1 (the factory
 * always speaks HTTPS; the test trusts the server's throw-away certificate).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FireHydrantSubmitTest {
    private lateinit var server: HttpsServer
    private val received = mutableListOf<Pair<String, String>>()

    @Before
    fun startServer() {
        val local = LocalTls()
        System.setProperty("javax.net.ssl.trustStore", local.file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val tls = SSLContext.getInstance("TLS").apply { init(local.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.createContext("/") { ex ->
            received += ex.requestURI.path to ex.requestHeaders.getFirst("Content-Type") + "\n" +
                ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = """{"SRNumber":"311-00042","SLALanguage":"Within 8 hours"}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun client() = ServiceRequestClient {
        apiKey = "test-key"
        environment = ClientConfig.Environment.TEST
        hostOverride = "127.0.0.1:${server.address.port}"
        timeout = 10_000L
    }

    private fun fillIn(request: FireHydrantRequest) {
        request.address.setText("100 Main Street, Brooklyn")
        request.problemType.setSelectedKey("Leaking")
        request.contact.firstName.setText("Ana")
        request.contact.lastName.setText("Lopez")
        request.contact.email.setText("ana@example.org")
        request.contact.phone.setText("2125550100")
    }

    @Test
    fun attachmentOverFiveMegabytesStopsTheRequest() = runBlocking {
        val request = FireHydrantRequest().also { fillIn(it) }
        request.attachments.items += object : Attachment("photo.jpg", AttachmentFormat.JPG) {
            override fun encodeJpeg() = ByteArray(5 * 1024 * 1024 + 1)
        }
        try {
            client().sendRequest(request)
            fail("an oversized attachment must not be sent")
        } catch (e: ValidationException) {
            assertEquals(listOf(request.attachments), e.validationErrors)
            assertEquals(listOf(FormField.ValidationError.ATTACHMENT_TOO_LARGE), request.attachments.validationErrors)
        }
        assertTrue(received.isEmpty())
    }

    @Test
    fun filledRequestIsCheckedThenSentAsMultipart() = runBlocking {
        val request = FireHydrantRequest()
        val client = client()

        // nothing filled in: the empty required address is refused with its error
        try {
            client.sendRequest(request)
            fail("an empty request must not be sent")
        } catch (e: ValidationException) {
            assertTrue(request.address in e.validationErrors)
            assertEquals(listOf(FormField.ValidationError.REQUIRED_VALUE_MISSING), request.address.validationErrors)
            assertTrue(request.problemType in e.validationErrors)
        }
        assertTrue(received.isEmpty())

        fillIn(request)
        val response = client.sendRequest(request, mapOf("Authorization" to "Bearer t"))

        assertEquals("311-00042", response.SRNumber)
        val (path, body) = received.single()
        assertEquals("/create-sr-mobile/api/CreateServiceRequest", path)
        assertTrue(body, body.startsWith("multipart/form-data"))
        assertTrue(body, body.contains("name=json"))
        assertTrue(body, body.contains("\"problemDetails\":\"Fire Hydrant Leaking\""))
        assertTrue(body, body.contains("\"fullAddress\":\"100 Main Street, Brooklyn\""))
    }
}
