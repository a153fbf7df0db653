package app.ui2

import B1.m0_2
import G.g_2
import M.U_2
import M.n1_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.f_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import gov.dorlelor.doitt.ThreeOneOne.R

object HorizontalRuleIcons {
    /**
     * Composable that draws the filled horizontal rule icon over a background with 4f padding.
     */
    val horizontalRuleLambda: @Composable () -> Unit = {
        val imageVector = Icons.Filled.HorizontalRule
        val contentDescription = m0_2.F(currentComposer, R.string.ic_prefix_expand)
        // tint is left at its default (default mask 8)
        n1_2.a(
            imageVector,
            contentDescription,
            f_2.f(Modifier.background(U_2.a_5.current.a(), g_2.a), 4f),
            0L,
            currentComposer,
            0,
            8
        )
    }
}
