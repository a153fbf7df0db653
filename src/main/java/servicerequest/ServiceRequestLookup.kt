/*
 * Looks up service request ids against a CRM endpoint and reports each id as either a found record
 * or a not-found failure. The constructor applies the caller's config block, rejects a missing
 * apiKey, and builds the HTTP client and CRM request builder before any lookup can run.
 * lookupRequests sorts the ids into three lists and sends only the CRM ids. It matches the
 * returned records by SRNumber, and every other id becomes a failure through mergeLookupLists.
 * Errors are turned into the SDK's timeout or request-failed exceptions.
 */
package servicerequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod as w_2
import io.ktor.util.reflect.typeInfoImpl
import kotlinx.coroutines.TimeoutCancellationException as Q0_2
import exceptions.ConfigurationException as MissingRequiredValueException
import errors.NoResultsException
import exceptions.RequestFailedException
import exceptions.TimeoutException as RequestTimeoutException
import exceptions.ServiceRequestException as SdkException
import errors.ServiceRequestNotFoundException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import crm.lookup.model.CrmLookupRecord
import crm.lookup.model.CrmLookupResponse
import crm.lookup.model.LookupFailedRecord as LookupFailure
import model.LookupResult
import crm.lookup.model.LookupRecord as LookupSuccess

public class ServiceRequestLookup(block: (LookupConfig) -> Unit) {
  data class RequestLists(
    var crmList: ArrayList<String>,
    var trackList: ArrayList<String>,
    var dotList: ArrayList<String>
  )

  /**
   * Property initializers run in order, so the block has filled in config before transport and
   * crmLookup read it.
   */
  val config = LookupConfig().also<LookupConfig>(block)
  val transport = config.run {
    if (apiKey.isNullOrEmpty()) {
      // Both null and an empty apiKey fail here, so no instance exists without one.
      throw MissingRequiredValueException("Missing required value for apiKey")
    }
    HttpClient(HttpTransport(this))
  }
  val crmLookup = CrmFetcher(config)

  @OptIn(ExperimentalStdlibApi::class)
  public suspend fun lookupRequests(
    serviceRequestIds: List<String>
  ): LookupResult {
    val requestLists = splitRequestIds(serviceRequestIds)

    // With no CRM ids no request is sent, and every tracking and DOT id is reported as not found.
    if (requestLists.crmList.isEmpty()) {
      return LookupResult(
        emptyList(),
        mergeLookupLists(
          emptyList(),
          requestLists.dotList,
          requestLists.trackList
        )
      )
    }

    return try {
      val serviceRequests: List<CrmLookupRecord> = with(crmLookup.buildLookupRequest(requestLists.crmList)) {
        // The request method decides whether the answer is a single record or a list of records.
        when (method) {
          // A Get answers with a single CrmLookupRecord, which is wrapped into a one-element list.
          // Any other method answers with a CrmLookupResponse whose SRResponses list is used.
          w_2.Get -> {
            val call = HttpStatement(this, transport).execute().call
            val type = typeOf<CrmLookupRecord>()
            listOf(call.body(typeInfoImpl(type.javaType, CrmLookupRecord::class, type)) as CrmLookupRecord)
          }
          else -> {
            val call = HttpStatement(this, transport).execute().call
            val type = typeOf<CrmLookupResponse>()
            (call.body(typeInfoImpl(type.javaType, CrmLookupResponse::class, type)) as CrmLookupResponse).SRResponses
          }
        }
      }

      // A copy, so removing matched ids leaves crmList intact. For example, requesting [311-1,
      // 311-2] and receiving only 311-1 leaves [311-2] as a failure. remove drops only the first
      // occurrence, so an id requested twice but returned once still fails once.
      val remainingIds = requestLists.crmList.toMutableList()

      LookupResult(
        serviceRequests.map { record ->
          remainingIds.remove(record.SRNumber)
          LookupSuccess(record)
        },
        mergeLookupLists(remainingIds, requestLists.dotList, requestLists.trackList)
      )
    } catch (e: NoResultsException) {
      // NoResultsException is not an error to the caller: all CRM ids are reported as not found.
      LookupResult(
        emptyList(),
        mergeLookupLists(requestLists.crmList, requestLists.dotList, requestLists.trackList)
      )
    } catch (e: Exception) {
      when (e) {
        is Q0_2 -> {
          if (config.debug) {
            println("SDK-311: Request Failed - TimeoutCancellationException: $e")
          }
          // The debug flag only controls printing; the timeout is rethrown either way.
          throw RequestTimeoutException()
        }
        is CancellationException -> {
          // The caller's own cancellation goes on as it is. Otherwise a cancellation counts as a
          // timeout only when its message names the configured timeoutMillis, and any other
          // cancellation becomes a plain request failure.
          coroutineContext.ensureActive()
          if (e.message?.contains("Timed out waiting for ${config.timeoutMillis} ms") == true) {
            if (config.debug) {
              println("SDK-311: Request Failed - CancellationException: $e")
            }
            throw RequestTimeoutException()
          } else {
            if (config.debug) {
              println("SDK-311: Request Failed - $e")
            }
          }
          throw RequestFailedException()
        }
        else -> {
          // SDK exceptions pass through unchanged. Any other exception becomes a new
          // RequestFailedException, and the original is not passed to it.
          throw if (e is SdkException) e else RequestFailedException()
        }
      }
    }
  }

  // IDs starting with "311-" are CRM ids, 32-character ids are tracking ids, all others are DOT ids.
  private fun splitRequestIds(
    serviceRequestIds: List<String>
  ): RequestLists {
    with(RequestLists(arrayListOf(), arrayListOf(), arrayListOf())) {
      serviceRequestIds.forEach { serviceRequestId ->
        when {
          // The prefix test runs first, so a 32-character id that starts with "311-" counts as
          // CRM. An empty id falls through to the DOT list.
          serviceRequestId.startsWith("311-") -> crmList.add(serviceRequestId)
          else -> when {
            serviceRequestId.length == 32 -> trackList.add(serviceRequestId)
            else -> dotList.add(serviceRequestId)
          }
        }
      }
      return this
    }
  }

  companion object {
    @JvmStatic
    fun mergeLookupLists(
      crmList: List<String>,
      dotList: List<String>,
      trackList: List<String>
    ): List<LookupFailure> {
      // Each id gets its own not-found failure, and duplicates are kept.
      val crmFailures = crmList.map { crm: String -> LookupFailure(crm, ServiceRequestNotFoundException()) }
      val dotFailures = dotList.map { dot: String -> LookupFailure(dot, ServiceRequestNotFoundException()) } + crmFailures
      // The result lists tracking failures first, then DOT, then CRM, which is not the order of
      // the parameters.
      return trackList.map { track: String -> LookupFailure(track, ServiceRequestNotFoundException()) } + dotFailures
    }
  }
}
