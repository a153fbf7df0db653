/*
 * Captures every argument for AnimatedSearchField and passes them on when called with a Composer,
 * so the call can be repeated later with the same values.
 */
package app.textfield

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class SearchFieldFrame(
    private val modifier: Modifier,
    private val width: Dp,
    private val height: Dp,
    private val color: Color,
    private val textColor: Color,
    private val shape: Shape,
    private val resize: Boolean,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val content: ComposableLambda,
    private val num: Int,
    private val padding: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is unused. The stored num is sent with bit 0 set instead (num 2 becomes
     * 3), and padding goes after the composer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AnimatedSearchField(modifier, width, height, color, textColor, shape, resize, enter, exit, content, composer, updateChangedFlags(num or 0x1), padding)
    }
}
