package app.ui3

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

// Placement block that places the children of every captured measure result in order.
class ReleaseListLambda(
    @JvmField val target0: MutableVector<MeasureResult>,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? {
        arg0 as Placeable.PlacementScope
        val items = target0
        // Places the children of each result in vector order. An empty vector places nothing.
        items.forEach { it.placeChildren() }
        return Unit
    }
}
