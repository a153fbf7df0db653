/*
 * Runs one of six single-argument callbacks, chosen by kind, casting the stored target and the
 * argument to the types each branch expects. Kind 2 returns a Boolean that filters reflected
 * methods. Every other branch acts for its side effects and returns Unit. Kinds above 4 fall
 * through to the last branch, which runs the target activity's onBack.
 */
package app.ui.heatwater

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.mapping.ArcGISMap
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.jvm.internal.Lambda

/** Single-argument callback; [kind] selects the behaviour. */
class ActionLambdaI(
    val target: Any,
    val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as FocusManager).clearFocus(true)
                return Unit
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Replaces the node's text with a one-element list that holds the target string.
                receiver[SemanticsProperties.Text] = listOf(
                    AnnotatedString(
                        (target as String),
                    ),
                )
                N0.w_2.i(receiver, 0)
                return Unit
            }
            2 -> {
                // A valueOf overload with any other parameters is still kept, because its
                // parameter types must match exactly one String to be rejected. For a class that
                // is not an enum, only isSynthetic decides the result.
                val method = p1 as Method
                // Keeps non-synthetic methods, leaving out an enum's generated values() and valueOf(String).
                return (!method.isSynthetic && !
                        ((target as W8.q_2).a.isEnum && (
                                (method.name == "values" && method.parameterTypes.isEmpty()) ||
                                        (method.name == "valueOf" && Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(
                                            String::class.java,
                                        ))))))
            }
            3 -> {
                val map = p1 as ArcGISMap
                // The current mapData value is cast to MutableLiveData before the map is handed to
                // its j method; a null value throws at the cast.
                val value = (target as ParkViewModel).mapData.value
                (value as MutableLiveData<ArcGISMap>).j(map)
                return Unit
            }
            4 -> {
                val dispatcher = target as c.r_2
                // The search below runs only while c_4 is null; otherwise the branch returns Unit
                // straight away.
                if (dispatcher.c_4 == null) {
                    // Looks up the last enabled callback; the result is not used.
                    var lastEnabled: Any? = null
                    val callbacks = dispatcher.b
                    val iterator = callbacks.listIterator(callbacks.c())
                    while (iterator.hasPrevious()) {
                        val callback = iterator.previous()
                        if ((callback as c.p_2).a) {
                            lastEnabled = callback
                            break
                        }
                    }
                    lastEnabled as c.p_2?
                }
                return Unit
            }
            else -> {
                (target as FormMapActivity).onBack.invoke()
                return Unit
            }
        }
    }
}
