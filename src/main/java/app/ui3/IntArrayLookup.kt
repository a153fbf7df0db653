package app.ui3

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.Lambda

// Three-argument lambda returning the captured size at the index passed as its second argument.
class IntArrayLookup(
    @JvmField val lengths: IntArray,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        arg0 as IntrinsicMeasurable
        val index = (arg1 as Number).toInt()
        (arg2 as Number).toInt()
        // An index outside the array throws; the third argument is only checked to be a Number.
        return lengths[index]
    }
}
