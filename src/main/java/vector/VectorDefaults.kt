package vector

import androidx.compose.ui.graphics.vector.DefaultFillType

/** Compose's vector defaults for the Java icon builders. */
object VectorDefaults {
    /** Read only to load this class. */
    @JvmField val initFlag: Int = 0

    /** The default path fill type (non-zero) as its int value. */
    @JvmField val defaultFillType: Int = if (DefaultFillType == androidx.compose.ui.graphics.PathFillType.EvenOdd) 1 else 0
}
