/*
 * Relaxes JSON decoding: lenient input is accepted, unknown keys are skipped, and defaults are
 * encoded.
 */
package app.servicerequest2

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(p1: JsonBuilder) {
        p1.isLenient = true
        p1.ignoreUnknownKeys = true
        p1.encodeDefaults = true
    }
}
