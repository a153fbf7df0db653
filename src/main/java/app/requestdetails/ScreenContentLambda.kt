/*
 * Restart lambda that re-calls one of two screens' composables with captured arguments. Variant 0
 * casts owner to RequestDetailsScreen2 and calls ActionSheet. Any other variant casts it to
 * RequestStatusScreen and calls StatusContent. Both receive content cast to (Int) -> Unit.
 */
package app.requestdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.complaint.ComplaintDetails
import app.requeststatus.RequestStatusScreen

internal class ScreenContentLambda(
    private val owner: RequestDetailsScreen,
    private val state: ComplaintDetails,
    private val flow: X9.V_2<*>,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val onDismiss: () -> Unit,
    private val content: Function<*>,
    private val changed: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Flags come from the captured changed value with 1 ORed in. The changedFlags parameter is
        // not used.
        val updatedFlags = updateChangedFlags(changed or 1)
        if (variant == 0) {
            (owner as RequestDetailsScreen2).ActionSheet(state, flow, onPrimary, onSecondary, onTertiary, onDismiss, content as (Int) -> Unit, composer, updatedFlags)
        } else {
            (owner as RequestStatusScreen).StatusContent(state, flow, onPrimary, onSecondary, onTertiary, onDismiss, content as (Int) -> Unit, composer, updatedFlags)
        }
    }
}
