package app.text

import androidx.compose.animation.core.tween

fun easedTweenSpec(durationMs: Int = 300): t.f0_2 =
    t.Q_2.a(tween(durationMs, easing = u.C_2.b), 14)

fun easedRepeatableSpec(durationMs: Int = 300): t.h0_2 =
    t.Q_2.e(tween(durationMs, easing = u.C_2.c), 14)
