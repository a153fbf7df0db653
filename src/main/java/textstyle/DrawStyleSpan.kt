/*
 * Applies a Compose DrawStyle to an Android TextPaint when text is drawn, so glyphs are either
 * filled or outlined. Fill only switches the paint style. Stroke also copies width, miter, join,
 * cap and path effect, mapping each Compose join and cap value to its Android counterpart.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle as e_2
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(val drawStyle: e_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update.
        paint ?: return
        // Any DrawStyle other than Fill or Stroke matches no branch and leaves the paint
        // unchanged.
        when (drawStyle) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                val join = drawStyle.join
                // Any join other than the three known values falls back to MITER.
                paint.strokeJoin = when {
                    join == StrokeJoin.Miter -> Paint.Join.MITER
                    join == StrokeJoin.Round -> Paint.Join.ROUND
                    join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                val cap = drawStyle.cap
                // Any cap other than the three known values falls back to BUTT.
                paint.strokeCap = when {
                    cap == StrokeCap.Butt -> Paint.Cap.BUTT
                    cap == StrokeCap.Round -> Paint.Cap.ROUND
                    cap == StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // A null path effect clears any path effect set earlier on this paint.
                paint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
