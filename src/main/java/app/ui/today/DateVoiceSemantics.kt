package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday

/**
 * Sets today.dateVoice as the semantics text, so accessibility services read the spoken form of
 * the date.
 */
class DateVoiceSemantics(
    val today: NycToday,
) : (N0.z_2) -> Unit {
    override fun invoke(semantics: N0.z_2) {
        N0.w_2.f(semantics, today.dateVoice)
    }
}
