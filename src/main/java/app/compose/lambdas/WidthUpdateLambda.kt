package app.compose.lambdas

import E0.u_2
import V.r0_2
import b1.b_2
import b1.e_2
import n0.c_2

class WidthUpdateLambda(
    private val density: b_2,
    private val offset: Float,
    private val width: r0_2<e_2>
) : Function1<u_2, Unit> {
    override fun invoke(coords: u_2) {
        // The low 32 bits of a() are added to the vertical offset taken from t(0L).
        val bottom = c_2.e(coords.t(0L)) + (coords.a() and 0xffffffffL).toInt()
        val remaining = offset - bottom
        val converted = density.y(remaining)
        // The width never shrinks: the stored value is kept when the converted value is smaller.
        val newWidth = if (converted.compareTo(width.value.a) < 0) width.value.a else converted
        width.value = e_2(newWidth)
    }
}
