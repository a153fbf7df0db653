/*
 * Runs one of eight single-argument callbacks, chosen by kind, casting the stored target and the
 * argument to the types each branch needs. Kinds 0 to 5 and the fallback act for their side
 * effects and return Unit. Kind 6 returns whether the argument equals the target. Any kind above 6
 * takes the fallback, which invokes the target as a no-argument function.
 */
package app.ui.heatwater

import android.content.Context
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.address.FormViewModel
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import app.ui.today.TodayScreen

/** Single-argument callback; [kind] selects the behaviour. */
class ActionLambdaG(
    val target: Any,
    val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as FocusManager).moveFocus(FocusDirection.Down)
                return Unit
            }
            1 -> {
                // A null error does nothing. Otherwise only the error's message goes into a new
                // CancellationException, so the original stack trace and cause are not passed on.
                val error = p1 as Throwable?
                if (error != null) (target as U9.v0_2).u(CancellationException(
                    error.message,
                ))
                return Unit
            }
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                N0.w_2.h(receiver)
                N0.w_2.c(receiver, G9.d0_2(target as M.E2_2, 3))
                return Unit
            }
            3 -> {
                val context = p1 as Context
                (target as TodayScreen).viewModel.openCalendar(context, null)
                return Unit
            }
            4 -> {
                (target as FormViewModel).onAttachActivity(p1 as FormActivity)
                return Unit
            }
            5 -> {
                val scope = p1 as o0.H_2
                val element = target as ShadowGraphicsLayerElement
                // Copies the element's fields a to e onto the scope in that order; field a goes
                // through scope.I0 first, and the rest are passed as they are.
                scope.n(scope.I0(element.a))
                scope.s0(element.b)
                scope.B(element.c)
                scope.z(element.d)
                scope.C(element.e)
                return Unit
            }
            // Uses the argument's equals; a null argument gives false because the target is
            // non-null.
            6 -> return p1 == target
            else -> {
                (target as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
