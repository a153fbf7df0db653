package network.client

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

/**
 * Despite the name, this installs JSON content negotiation, and [config] decides how bodies are
 * serialized.
 */
class LoggingInstaller(private val config: Json) : (ContentNegotiation.Config) -> Unit {

    /**
     * Registers [config] as the JSON converter of the [ContentNegotiation] plugin.
     */
    override fun invoke(pluginConfig: ContentNegotiation.Config) {
        with (pluginConfig) {
            json(config)
        }
    }
}
