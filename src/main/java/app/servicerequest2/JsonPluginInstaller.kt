/*
 * Installs JSON content negotiation using a Json built from Json.Default with JsonConfig applied,
 * so response bodies decode into typed lists.
 */
package app.servicerequest2

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal object JsonPluginInstaller : (ContentNegotiation.Config) -> Unit {
    override fun invoke(p1: ContentNegotiation.Config) {
        p1.json(Json(Json.Default, JsonConfig))
    }
}
