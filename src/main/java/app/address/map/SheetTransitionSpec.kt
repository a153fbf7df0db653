/*
 * New content fades in over 200 ms while old content fades out over 600 ms, so the old content
 * lingers 400 ms after the new one is fully shown; because the state is never read, both
 * directions animate the same way.
 */
package app.address.map

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

class SheetTransitionSpec : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override operator fun invoke(state: AnimatedContentTransitionScope<Boolean>) = fadeIn(
        animationSpec = tween(durationMillis = 200)
    ) togetherWith fadeOut(animationSpec = tween(durationMillis = 600))
}
