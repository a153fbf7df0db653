/*
 * Stores the arguments for an IconCard call and makes that call when invoked with a Composer.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.model.CardItem

class SearchFieldLambda(
    private val value: String,
    private val icon: ImageVector,
    private val item: CardItem,
    private val modifier: Modifier,
    private val color: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val shape: Shape,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored, and flags is passed with bit 0 set instead (flags 0 becomes
     * 1). Each call therefore uses the values captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        IconCard(
            value,
            icon,
            item,
            modifier,
            color,
            contentColor,
            elevation,
            shape,
            composer,
            updateChangedFlags(flags or 0x1)
        )
    }
}
