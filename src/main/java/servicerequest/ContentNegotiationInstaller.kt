package servicerequest

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Builds on Json.Default, the same base CrmFetcher uses to encode list bodies.
 */
internal object ContentNegotiationInstaller : (ContentNegotiation.Config) -> Unit {
    override fun invoke(negotiation: ContentNegotiation.Config) {
        negotiation.json(Json(Json.Default, JsonConfigurator))
    }
}
