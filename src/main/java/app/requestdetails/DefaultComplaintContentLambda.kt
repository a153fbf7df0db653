/*
 * Renders the initial-complaint section when the complaint has a description, and flips a
 * remembered boolean to true 300 ms after first composition. The boolean's current value goes to
 * ShowInitialComplaint. The same MutableState goes to a remembered ComplaintDelayCoroutine, which
 * LaunchedEffect runs. The state write then recomposes this content with true.
 */
package app.requestdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.complaint.ComplaintDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DefaultComplaintContentLambda(
    private val state: ComplaintDetails,
    private val content: RequestDetailsScreen2,
    private val detailState: ComplaintDetails
) : Function3<A.s_2, Composer, Int, Unit> {

    override fun invoke(scope: A.s_2, composer: Composer, changed: Int) {
        // Composes unless the changed mask reports nothing relevant and the composer allows
        // skipping. In that case skipToGroupEnd keeps the previous output.
        if ((changed and 81) != 16 || !composer.skipping) {
            val description = state.complaint.description
            // A null description emits nothing and starts no delay.
            if (description != null) {
                composer.startReplaceableGroup(883720138)
                var rememberedValue = composer.rememberedValue()
                // Composer.Empty marks an unfilled slot, so the state is created once and reused.
                // Recreating it on every pass would reset it to false.
                if (rememberedValue == Composer.Empty) {
                    rememberedValue = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                // Reading .value subscribes this composition to the state, so the coroutine's
                // later write triggers recomposition.
                val delayCompleted = (rememberedValue as MutableState<Boolean>).value
                content.ShowInitialComplaint(description, detailState, delayCompleted, composer, 64)
                composer.startReplaceableGroup(883724650)
                var rememberedValue2 = composer.rememberedValue()
                if (rememberedValue2 == Composer.Empty) {
                    // Built with a null continuation. Its invoke creates a new bound copy for each
                    // launch, so this remembered instance itself is never resumed.
                    rememberedValue2 = ComplaintDelayCoroutine(rememberedValue, null)
                    composer.updateRememberedValue(rememberedValue2)
                }
                composer.endReplaceableGroup()
                // The constant key true means the effect starts once on entering composition and
                // is cancelled when the content leaves.
                LaunchedEffect(true, rememberedValue2 as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
