/*
 * Semantics block that sets an element's accessibility content description to the day's spoken
 * date.
 */
package app.ui.today

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday

class DateVoiceSemantics(
    val today: NycToday,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Screen readers announce this text for the element.
        semantics.contentDescription = today.dateVoice
    }
}
