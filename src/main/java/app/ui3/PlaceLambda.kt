package app.ui3

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

// Placement block that puts the captured placeable at the origin.
class PlaceLambda(
    @JvmField val target0: Placeable,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(arg0: Placeable.PlacementScope) {
        // Places the child at (0, 0) relative to this layout, with no extra offset or z-index.
        with(arg0) { target0.place(0, 0) }
    }
}
