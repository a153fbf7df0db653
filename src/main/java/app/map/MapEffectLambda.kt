/*
 * Runs the given effect with the calling coroutine scope and the listener.
 */
package app.map

import app.address.map.MapReadyCoroutine
import app.maps.listeners.MapListener
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.MapEffectLambda(
    effect: MapReadyCoroutine,
    context: MapListener,
) {
    effect.invoke(this, context)
}
