package app.text

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically

object AnimationSpecs {

fun easedTweenSpec(durationMs: Int = 300): EnterTransition =
    expandVertically(tween(durationMs, easing = FastOutSlowInEasing))

fun easedRepeatableSpec(durationMs: Int = 300): ExitTransition =
    shrinkVertically(tween(durationMs, easing = FastOutLinearInEasing))
}
