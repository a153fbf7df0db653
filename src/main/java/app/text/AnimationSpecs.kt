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

/** easedTweenSpec as compiled calls name it: bit 0 of [defaults] set takes the default duration. */
fun getEasedTween(durationMs: Int, defaults: Int): EnterTransition =
    if (defaults and 1 != 0) easedTweenSpec() else easedTweenSpec(durationMs)

/** easedRepeatableSpec as compiled calls name it: bit 0 of [defaults] set takes the default duration. */
fun getEasedRepeatable(durationMs: Int, defaults: Int): ExitTransition =
    if (defaults and 1 != 0) easedRepeatableSpec() else easedRepeatableSpec(durationMs)
}
