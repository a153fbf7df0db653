package textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class ShaderSpan(val brush: ShaderBrush, val alpha: Float): CharacterStyle(), UpdateAppearance {

    // Size.Unspecified packs Float.NaN into both halves: no size set yet
    val sizeState = mutableStateOf(Size.Unspecified, structuralEqualityPolicy())

    val shader = derivedStateOf {
        // The shader stays null while the size is the unset sentinel or empty.
        if (sizeState.value != Size.Unspecified && !sizeState.value.isEmpty()) {
            brush.createShader(sizeState.value)
        } else null
    }

    override fun updateDrawState(paint: TextPaint) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        paint.shader = shader.value
    }
}
