package network.client

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.functions.FirebaseFunctions
import com.sun.net.httpserver.HttpServer
import gov.dorlelor.doitt.ThreeOneOne.network.ApmiToken
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After sign-in the fetcher calls getAPIMToken on the functions server and parses its answer. */
@RunWith(RobolectricTestRunner::class)
class FirebaseTokenFetcherTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var requestBody = ""

    @Before
    fun startServer() {
        server.createContext("/getAPIMToken") { exchange ->
            requestBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = """{"result":{"apim_token":"token-123"}}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty(FirebaseFunctions.URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty(FirebaseFunctions.URL_PROPERTY)
        server.stop(0)
    }

    @Test
    fun signedInFetcherResumesWithTheServersToken() {
        var resumed: Result<ApmiToken?>? = null
        val continuation = Continuation<ApmiToken?>(EmptyCoroutineContext) { resumed = it }

        FirebaseTokenFetcher<String, Any>(continuation, CoroutineScope(EmptyCoroutineContext))
            .then(Tasks.forResult("signed in"))
        val deadline = System.currentTimeMillis() + 10_000
        while (resumed == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("""{"data":{}}""", requestBody)
        assertEquals("Bearer token-123", resumed!!.getOrThrow()!!.getBearer())
    }
}
