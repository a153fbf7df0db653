/*
 * Places each recorded child at x 0 and its y offset by popping the stack, last child first unless
 * reversed is false.
 */
package app.textfield

import androidx.compose.ui.layout.Placeable
import java.util.Collections
import java.util.Stack

class StackedPlacementBlock(private val reversed:Boolean,private val stack: Stack<Pair<Placeable, Int>>):Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        if (!reversed) Collections.reverse(stack)
        // Popping empties the stack, so a second call places nothing.
        while (!stack.empty()) {
            val (placeable, y) = stack.pop()
            with(scope) { placeable.place(0, y) }
        }
    }
}
