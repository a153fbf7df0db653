/*
 * Draws one side of a swap keyed by a Boolean. A true target shows a circular sweep progress
 * indicator; a false target shows an expandable card row with the check icon and the held action.
 * The expanded flag is fixed at construction, only picks the card's modifier, and is separate from
 * the animated target.
 */
package app.address.map

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.futures.packFloatPairAlt
import app.icons5.CheckIcon
import app.modifiers.ComposedModifierLambda
import app.textfield.CircularSweepProgress
import app.textfield.ExpandableCardRow
import app.theme.iconColor
import app.theme.onSurfaceColor

class MapAnimatedContentLambda(
    private val expanded: Boolean,
    private val bottomSheetContent: ActivityActionLambda,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        targetExpanded: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        // When used as AnimatedContent content, both the old and the new target are composed
        // during a transition, so going from false to true shows the card and the progress
        // indicator together for a while.
        if (targetExpanded) {
            val colorScheme = M.U_2.a_5.current
            CircularSweepProgress(
                52f,
                6f,
                onSurfaceColor,
                colorScheme.a(),
                composer,
                24624,
                1
            )
        } else {
            val colorScheme = M.U_2.a_5.current
            val buttonColors = M.K_2.c(onSurfaceColor, iconColor, composer)
            ExpandableCardRow(
                CheckIcon.icon,
                bottomSheetContent,
                if (expanded) Modifier.composed(factory = ComposedModifierLambda(3)) else Modifier,
                packFloatPairAlt(52f, 52f),
                0L,
                0L,
                false,
                null,
                null,
                null,
                buttonColors,
                composer,
                3072,
                0,
                1008
            )
            Unit
        }
    }
}
