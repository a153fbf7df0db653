/*
 * Supplies a Json instance configured by JsonSettings and serves as a lazy initializer.
 */
package app.melneza

import kotlinx.serialization.json.Json

internal object JsonProvider : () -> Json {
    override fun invoke(): Json = Json { apply(JsonSettings) }
}
