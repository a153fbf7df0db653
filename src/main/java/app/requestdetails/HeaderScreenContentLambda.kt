/*
 * Collects the view model's statusFlow. Once the flow holds ComplaintDetails with non-null
 * attachments, shows them in AttachmentPager at the captured index. The pager's swipe callback is
 * a remembered SwipedTrackingReference, rebuilt only when owner changes. While the value is null
 * or has no attachments, nothing is drawn.
 */
package app.requestdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.complaint.ComplaintDetails

internal class HeaderScreenContentLambda(
    private val index: Int,
    private val listContent: RequestDetailsScreen2,
    private val owner: RequestDetailsViewModel
) : Function3<A.s_2, Composer, Int, Unit> {

    override fun invoke(scaffold: A.s_2, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // collectAsState starts from null and recomposes this lambda on each new flow value.
            val state = collectAsState(owner.statusFlow, null, composer, 0, 1)
            val attachments = (state.value as ComplaintDetails?)?.attachments
            if (attachments != null) {
                composer.startReplaceableGroup(-789203800)
                val changed2 = composer.changed(owner)
                var rememberedValue = composer.rememberedValue()
                // Checking composer.changed(owner) together with the empty slot means a new view
                // model replaces the callback instead of reusing one bound to the old owner.
                if (changed2 || rememberedValue == Composer.Empty) {
                    rememberedValue = SwipedTrackingReference(owner)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                // Attachments are read from the collected state on every composition, so the pager
                // always receives the latest list.
                listContent.AttachmentPager(index, attachments, rememberedValue as Function0<Unit>, composer, 64)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
