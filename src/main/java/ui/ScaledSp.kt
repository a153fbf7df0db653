package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A size in sp that follows the user's font scale only up to [fontScale]: past that cap the size
 * stops growing, so large system font settings do not break fixed layouts.
 */
@Composable
fun scaledSp(size: Int, fontScale: Float): TextUnit = size.toFloat().withOpacity(fontScale)

/** [scaledSp] for a fractional size. */
@Composable
fun scaledSp(size: Float, fontScale: Float): TextUnit = size.withOpacity(fontScale)

/** [scaledSp] with the cap most styles use. */
@Composable
fun defaultScaledSp(size: Int): TextUnit = scaledSp(size, 2.0f)

/** [scaledSp] for a fractional size, as letter spacing takes. */
@Composable
fun Float.withOpacity(fontScale: Float): TextUnit {
    val scale = LocalDensity.current.fontScale
    // Example: size 14, cap 2.0, user scale 3.0 gives 14 × 2 / 3 ≈ 9.33 sp. At scale 3 that
    // renders like 14 sp does at scale 2.
    return if (scale <= fontScale) this.sp else (this * fontScale / scale).sp
}
