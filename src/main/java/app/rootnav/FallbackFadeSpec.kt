/*
 * Gives a float spring spec; being a private object, only this file can reach it.
 */
package app.rootnav

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

private object FallbackFadeSpec {

    @Composable
    operator fun invoke(): FiniteAnimationSpec<Float> = spring<Float>()
}
