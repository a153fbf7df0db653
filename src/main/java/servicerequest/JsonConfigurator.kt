/*
 * Makes lookup JSON parsing lenient and skips response fields with no matching property.
 */
package servicerequest

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }
}
