/*
 * Runs one of nine actions chosen by kind against the captured target: re-reading a permission
 * status, setting a semantics role, appending a byte as hex, building a saveable state holder,
 * resetting park map state after an error, resizing and repositioning a popup, clearing descriptor
 * annotations, applying a navigation operation, or forwarding animation frames. The cast applied
 * to target depends on kind, so whoever creates the callback must pair each kind with an object of
 * the matching type, or the cast throws ClassCastException at call time.
 */
package app.permissions

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.MutableLiveData
import animation.AnimationFrame
import animation.Converters
import com.bumble.appyx.core.navigation.NavElements
import com.bumble.appyx.core.navigation.Operation
import com.esri.arcgisruntime.mapping.ArcGISMap
import descriptors.DescriptorBuilder
import encoding.ByteHex
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel
import kotlin.jvm.internal.Lambda
import popup.PopupWindowHost

/**
 * One-argument callback acting on [target]; [kind] selects the action it performs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /** Passes each frame's value and velocity to [onFrame]. */
    constructor(onFrame: (Any?, Any?) -> Any?) : this(onFrame, 8)

    /**
     * Most kinds return Unit; kinds 3 and 7 return a new value. Any kind outside 0 to 7 reaches
     * the else branch, which expects target to be a two-argument function, as the secondary
     * constructor supplies with kind 8.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The granted flag is only type-checked; the status is read again from the system
                // instead of trusting it.
                arg as Boolean
                (target as ComposePermissionState).refreshPermissionStatus()
                return Unit
            }

            1 -> {
                (arg as SemanticsPropertyReceiver).role = target as Role
                return Unit
            }

            2 -> {
                val hex = ByteHex.toHex((arg as Number).toByte())
                (target as StringBuilder).append(hex)
                return Unit
            }

            3 -> {
                val restoredValues = arg as Map<String, List<Any?>>
                return LazySaveableStateHolder(target as SaveableStateRegistry, restoredValues)
            }

            4 -> {
                arg as Exception
                // After a load failure the map is cleared and the loading flag turned off, so
                // observers stop showing progress.
                val viewModel = target as ParkViewModel
                (viewModel.map as MutableLiveData<ArcGISMap>).value = null
                (viewModel.isLoading as MutableLiveData<Boolean>).value = false
                return Unit
            }

            5 -> {
                val host = target as PopupWindowHost
                // The new size is stored before updatePosition so the position is computed from
                // the current content size.
                host.popupContentSize = arg as IntSize
                host.updatePosition()
                return Unit
            }

            6 -> {
                val builder = arg as DescriptorBuilder
                builder.annotations = emptyList()
                return Unit
            }

            7 -> {
                val elements = arg as NavElements<Any?, Any?>
                val operation = target as Operation<Any?, Any?>
                // When the operation does not apply, the same elements are returned unchanged.
                return if (operation.isApplicable(elements)) operation(elements) else elements
            }

            else -> {
                val frame = arg as AnimationFrame
                val value = frame.valueState.value
                val converter = Converters.floatConverter
                val velocity = frame.velocity
                // The velocity is turned back from its vector form into a plain value with the
                // float converter before being passed with the current value.
                val velocityValue = converter.fromVector(velocity)
                (target as (Any?, Any?) -> Any?)(value, velocityValue)
                return Unit
            }
        }
    }
}
