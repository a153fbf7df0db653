/*
 * Implements a (Composer, Int) -> Unit function that, when called, passes its stored screen and
 * view model to one of two ShowForm composables, chosen by kind, along with a value derived from
 * flags.
 */
package app.compose.lambdas

import V.x_2
import androidx.compose.runtime.Composer
import app.address.FormScreen
import app.address.FormViewModel
import app.zenredex.form.DashboardScreen
import app.zenredex.form.ZenreDexFormViewModel

// Re-invokes the screen's composable when its recompose scope restarts; kind selects the screen.
class ComposableDispatcher(
    val target: FormScreen,
    val argument: FormViewModel,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Only kind 0 picks the garage form; any other value, negative included, takes the
        // dashboard branch.
        when (kind) {
            0 -> {
                // Bit 0 of flags is forced on before x_2.a is applied; e.g. flags 4 becomes 5,
                // while 5 stays 5.
                val changedFlags: Int = x_2.a(flags or 1)
                // target must be a GarageFormScreen or the cast throws ClassCastException;
                // argument is passed as a plain FormViewModel.
                GarageFormScreen.ShowForm(
                    target as GarageFormScreen,
                    argument,
                    composer,
                    changedFlags
                )
            }

            else -> {
                val changedFlags: Int = x_2.a(flags or 1)
                // Both casts must hold here; a mismatched screen or view model throws
                // ClassCastException.
                DashboardScreen.ShowForm(
                    target as DashboardScreen,
                    argument as ZenreDexFormViewModel,
                    composer,
                    changedFlags
                )
            }
        }
    }
}
