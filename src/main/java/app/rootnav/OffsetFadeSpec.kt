/*
 * Supplies the spring for route slide offsets; stiffness 200 makes it slower than the default
 * spring.
 */
package app.rootnav

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

internal object OffsetFadeSpec {

    @Composable
    operator fun invoke(): FiniteAnimationSpec<Offset> = spring(
        stiffness = 200f
    )
}
