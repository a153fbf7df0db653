package servicerequest

import errors.ServiceRequestNotFoundException
import exceptions.UnauthorizedException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * ServiceRequestLookup asks the service request API (the local services stand-in, which answers from
 * stubs/localservices/requests.json and the requests created on it) and turns its answer into lookup
 * records.
 */
class ServiceRequestLookupTest {
    private fun lookup(key: String = "local-test-service-requests-key") = ServiceRequestLookup { config ->
        config.apiKey = key
        config.environment = LookupConfig.Environment.PRODUCTION
        config.timeoutMillis = 10_000L
    }

    @Test
    fun oneNumberIsFetchedAndBecomesALookupRecord() = runBlocking {
        val result = lookup().lookupRequests(listOf("311-10000003"))

        val record = result.records.single()
        assertEquals("311-10000003", record.serviceRequestNumber)
        assertEquals("Water Maintenance", record.complaintType)
        assertEquals("Fire Hydrant Running", record.complaintDetails)
        assertEquals(614110002, record.statusCode)
        assertEquals("100 Gold Street, Manhattan", record.fullAddress)
        // 07:30 New York time in December is 12:30 UTC
        assertEquals(1796128200000L, record.createdDateInMilliseconds)
        assertTrue(result.failures.isEmpty())
    }

    @Test
    fun errorStatusesMapToTheirExceptions() = runBlocking {
        // 404: none of the numbers is known, so each comes back as a not-found failure
        val result = lookup().lookupRequests(listOf("311-1", "311-2"))
        assertTrue(result.records.isEmpty())
        assertEquals(listOf("311-1", "311-2"), result.failures.map { it.inputNumber })
        assertTrue(result.failures.all { it.exception is ServiceRequestNotFoundException })

        // 401: a key the service does not know is refused, which reaches the caller as it is
        try {
            lookup("unknown-key").lookupRequests(listOf("311-10000003"))
            fail("a refused key must not give a result")
        } catch (e: UnauthorizedException) {
        }
    }

    @Test
    fun aLookupCancelledInFlightEndsAsCancelled() = runBlocking {
        val thrown = CompletableDeferred<Throwable>()
        val lookup = lookup()
        val job = launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
            try {
                lookup.lookupRequests(listOf("311-10000003"))
            } catch (e: Throwable) {
                thrown.complete(e)
            }
        }
        job.cancel()
        assertTrue(withTimeout(10_000) { thrown.await() } is CancellationException)
    }
}
