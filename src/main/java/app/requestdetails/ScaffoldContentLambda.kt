/*
 * Restart lambda that re-calls RequestDetailsScreen.screenContent with every captured argument, so
 * Compose can recompose that call alone. changedFlags gets 1 ORed in and passes through
 * updateChangedFlags. defaultFlags passes unchanged, keeping the original default-parameter mask.
 * The changed value received here is ignored; only the composer is forwarded.
 */
package app.requestdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.complaint.ComplaintDetails

internal class ScaffoldContentLambda(
    private val owner: RequestDetailsScreen,
    private val state: ComplaintDetails,
    private val flow: X9.V_2<*>,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onIndexChanged: (Int) -> Unit,
    private val content: Function3<A.s_2, Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        owner.screenContent(
            state,
            flow,
            onPrimary,
            onSecondary,
            onTertiary,
            onDismiss,
            onIndexChanged,
            content,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}
