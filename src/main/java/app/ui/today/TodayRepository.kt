/*
 * Fetches the day entries for a date range from an HTTPS endpoint and returns the decoded list.
 * The endpoint's host, path and token header all come from string resources. Because it extends
 * RequestRepository, the request sync is also available on this repository.
 */
package app.ui.today

import app.data.DatabaseHolder
import app.di.InjectingApplication
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayPayload
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.DefaultJson
import network.client.NetworkRequester
import prefs.PreferenceManager2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TodayRepository(
    val context: InjectingApplication,
    val apiClient: NetworkRequester,
    database: DatabaseHolder,
    preferenceMgr: PreferenceManager2
) : RequestRepository(context, database, preferenceMgr) {
    
    suspend fun fetchDays(startDate: Date, endDate: Date): List<NycToday> {
        // Locale.US keeps the yyyy-MM-dd query dates in ASCII digits whatever the device locale
        // is. Each date gets its own formatter, so no formatter is shared between calls.
        val locale = Locale.US
        val config = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url.protocol = URLProtocol.HTTPS
            url.host = context.getString(R.string.today_api_base)
            url.encodedPath = context.getString(R.string.today_api_path)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            header(
                context.getString(R.string.today_app_token_header_name),
                context.getString(R.string.today_app_token)
            )
            val startDateString = SimpleDateFormat("yyyy-MM-dd", locale).format(startDate)
            parameter("FromDate", startDateString)
            val endDateString = SimpleDateFormat("yyyy-MM-dd", locale).format(endDate)
            parameter("ToDate", endDateString)
        }
        // 15000 is passed as the timeout. The body is decoded as a TodayPayload and only its days
        // are returned, so any other payload fields are dropped.
        val api = apiClient.requestWithTimeout(config, 15000, DefaultJson)
        val payload: TodayPayload = api.body()
        return payload.days
    }
}
