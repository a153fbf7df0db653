/*
 * A three-argument callback whose branch is chosen by kind. One branch reads a size from the
 * captured IntArray; the other runs inside composition to build a modifier for a selection
 * manager. The modifier branch keeps a size state and two callbacks in remembered slots and
 * rebuilds the callbacks only when the manager or the density changes. It then hands them to a
 * factory applied through composed.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import lambdas.PairLambda
import selection.MagnifierDefaults
import selection.MagnifierFactory
import selection.SelectionManager
import selection.SizeUpdateLambda

// Three-argument lambda: kind 0 reads the captured size array at the given index,
// any other kind builds the remembered composed modifier for the captured selection manager.
class ComposeLambda(
    @JvmField val target0: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    @OptIn(InternalComposeApi::class)
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? =
        when (kind) {
            0 -> {
                arg0 as IntrinsicMeasurable
                // Only the second argument is used, as the index; the other two are cast and
                // ignored, and an index outside the array throws.
                val index = (arg1 as Number).toInt()
                (arg2 as Number).toInt()
                (target0 as IntArray)[index]
            }
            else -> {
                val modifier = arg0 as Modifier
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // The remembered slots are read in a fixed order (size state, start callback, stop
                // callback) and must stay in that order between the start and end of this group
                // for recomposition to match them.
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(LocalDensity)
                var startDrag = composer.rememberedValue()
                // The size state starts at 0 by 0 and is created only once, so both callbacks
                // share the same state across recompositions.
                if (startDrag === Composer.Empty) { startDrag = mutableStateOf(IntSize(0, 0), structuralEqualityPolicy()); composer.updateRememberedValue(startDrag) }
                val dragGesture = startDrag as MutableState<*>
                val onStartDrag = target0 as SelectionManager
                // changed is called on every pass, before the slot read, so the slot layout stays
                // the same whether or not the callback is rebuilt.
                val managerChanged = composer.changed(onStartDrag)
                var startValue = composer.rememberedValue()
                if (managerChanged || startValue === Composer.Empty) { startValue = PairLambda(1, onStartDrag, dragGesture); composer.updateRememberedValue(startValue) }
                val onStartDragGesture = startValue as () -> Any?
                val densityChanged = composer.changedInstance(density)
                var stopValue = composer.rememberedValue()
                if (densityChanged || stopValue === Composer.Empty) { stopValue = SizeUpdateLambda(density, dragGesture); composer.updateRememberedValue(stopValue) }
                val onStopDrag = stopValue as (Any?) -> Any?
                val animationSpec = MagnifierDefaults.animationSpec
                val changed = MagnifierFactory(onStartDragGesture, onStopDrag)
                val result = modifier.composed(NoInspectorInfo, changed)
                composer.endReplaceGroup()
                result
            }
        }
}
