package app.ui.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Row of an optional icon, an 8-wide spacer, and the text.
 */
internal class FieldIconContent(val showIcon: Boolean, val painter: ImageVector?, val text: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Row node: icon, spacer and text
            val measurePolicy = A.y0_2.b(A.d_2.a, h0.b_2.a_2.k, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val factory = G0.g_2.a_2.b_4
            if (composer.applier == null) {
                A.E0_2.l()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            B0.e_2.r(G0.g_2.a_2.g_5, composer, measurePolicy)
            B0.e_2.r(G0.g_2.a_2.f_3, composer, localMap)
            val setKeyHash = G0.g_2.a_2.j
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                H.H0_2.d(keyHash, composer, keyHash, setKeyHash)
            }
            B0.e_2.r(G0.g_2.a_2.d_4, composer, materialized)
            // showIcon wins over painter: the built-in 32-size icon is shown even when a painter
            // is given.
            if (showIcon) {
                composer.N(1805145121)
                M.n1_2.a(O.i_2.a(), null, androidx.compose.foundation.layout.g_2.n(modifier, 32f), 0L, composer, 432, 8)
                composer.E()
            } else {
                val painter = painter
                if (painter != null) {
                    composer.N(1805371266)
                    M.n1_2.a(painter, null, null, 0L, composer, 48, 12)
                    composer.E()
                } else {
                    // An empty group keeps the group structure the same when there is no icon to
                    // draw.
                    composer.N(1805507728)
                    composer.E()
                }
            }
            A.E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(modifier, 8f))
            M.d4_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            composer.endNode()
        }
    }
}
