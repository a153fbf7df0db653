/*
 * Routes a two-argument call either into a composable lambda or into request headers, and kind
 * fixes which one.
 */
package app.ui.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import io.ktor.client.request.HttpRequestBuilder

// Kinds 0 and 1 forward to composable content; any other kind adds the values under the key.
class DispatchLambda(val impl: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // impl runs unless p2 masked with 0xb equals 2 while the composer is skipping. For
            // example, p2 of 6 masks to 2 and may skip, while p2 of 3 masks to 3 and always runs.
            0 -> if ((p2 as Number).toInt() and 0xb != 2 || !(p1 as Composer).skipping) (impl as ComposableLambda).invoke(p1 as Composer, 0) else (p1 as Composer).skipToGroupEnd()
            1 -> if ((p2 as Number).toInt() and 0xb != 2 || !(p1 as Composer).skipping) (impl as ComposableLambda).invoke(p1 as Composer, 0) else (p1 as Composer).skipToGroupEnd()
            else -> @Suppress("UNCHECKED_CAST") (impl as HttpRequestBuilder).headers.appendAll(p1 as String, p2 as List<String>)
        }
    }
}
