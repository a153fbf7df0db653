/*
 * Gives AddressTransitionContent a plain cross-fade in which incoming content fades in as outgoing
 * content fades out.
 */
package app.ui.field

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

// 600 ms enter/exit transition between address states.
object AddressTransitionSpec : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): ContentTransform {
        // The scope is not read, so every change of type fades the same way.
        return ContentTransform(fadeIn(tween(600)), fadeOut(tween(600)))
    }
}
