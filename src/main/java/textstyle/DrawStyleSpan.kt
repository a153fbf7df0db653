package textstyle

import A0.t_2

import G0.r_2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import q0.e_2
import q0.g_2
import q0.h_2

class DrawStyleSpan(val drawStyle: e_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left alone.
        paint ?: return
        // Any other draw style leaves the paint unchanged.
        when (drawStyle) {
            g_2.a -> {
                paint.style = Paint.Style.FILL
            }
            is h_2 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.a
                paint.strokeMiter = drawStyle.b
                val join = drawStyle.d
                // Unknown join values fall back to MITER.
                paint.strokeJoin = when {
                    r_2.o(join, 0) -> Paint.Join.MITER
                    r_2.o(join, 1) -> Paint.Join.ROUND
                    r_2.o(join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                val cap = drawStyle.c
                // Unknown cap values fall back to BUTT.
                paint.strokeCap = when {
                    t_2.k(cap, 0) -> Paint.Cap.BUTT
                    t_2.k(cap, 1) -> Paint.Cap.ROUND
                    t_2.k(cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // A null e clears any path effect set earlier on this paint.
                paint.pathEffect = drawStyle.e?.a
            }
        }
    }
}
