package textstyle

import A0.t_2

import V.s0_2
import V.u1_2

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import n0.f_2

import o0.Y_2

class ShaderSpan(val brush: Y_2, val alpha: Float): CharacterStyle(), UpdateAppearance {

    // 9205357640488583168 packs Float.NaN into both halves: no size set yet
    val sizeState = s0_2.g(f_2(9205357640488583168L), u1_2.b)

    val shader = s0_2.e {
        // The shader stays null while the size is the unset sentinel or f_2.e holds for it.
        if (sizeState.value.a != 9205357640488583168L && !f_2.e(sizeState.value.a)) {
            brush.b(sizeState.value.a)
        } else null
    }

    override fun updateDrawState(paint: TextPaint) {
        t_2.F(paint, alpha)
        paint.shader = shader.value
    }
}
