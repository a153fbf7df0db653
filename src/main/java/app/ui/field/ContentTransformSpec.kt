/*
 * Supplies the transition between animated content states. The new content fades in from zero
 * alpha over 600 ms while the old content fades out over 600 ms.
 */
package app.ui.field

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object ContentTransformSpec : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        fadeIn(tween(600), 0f) togetherWith fadeOut(tween(600))
}
