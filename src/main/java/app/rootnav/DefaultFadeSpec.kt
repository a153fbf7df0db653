/*
 * Supplies the default float spring used for route alpha fades, created inside composition.
 */
package app.rootnav

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

internal object DefaultFadeSpec {

    @Composable
    operator fun invoke(): FiniteAnimationSpec<Float> = spring<Float>()
}
