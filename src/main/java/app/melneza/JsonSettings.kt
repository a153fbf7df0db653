/*
 * Configures Json to accept lenient input, skip unrecognized keys and write properties that equal
 * their defaults.
 */
package app.melneza

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
    }
}
