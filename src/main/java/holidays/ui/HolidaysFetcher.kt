/*
 * Builds the holidays URL from a string resource filled with the dynamic content host and the
 * language code, downloads it as text with a client made for this call alone, and decodes it into
 * ParkingHolidays.
 */
package holidays.ui

import android.content.Context
import app.text.getLanguageCode
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.DynamicContent
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidays
import http.HttpClientFactory
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

/**
 * Fetches the parking-holiday calendar (JSON) in the app's language from the dynamic content host.
 */
class HolidaysFetcher(
    private val context: Context,
    private val client: HttpClientFactory
) : HolidayRepository {

    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun fetchHolidays(): ParkingHolidays {
        val url = context.getString(R.string.holidays_url, DynamicContent.getHost(), getLanguageCode())
        // use closes the client once the body is read, even when the request throws.
        val content = client.create().use { it.get(url).bodyAsText() }
        return json.decodeFromString(ParkingHolidays.serializer(), content)
    }
}
