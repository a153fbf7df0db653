/*
 * Holds a reusable Json builder block that makes decoding ignore unknown keys.
 */
package app.address.map

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer {
    val defaultConfig: JsonBuilder.() -> Unit =
        { ignoreUnknownKeys = true }
}
