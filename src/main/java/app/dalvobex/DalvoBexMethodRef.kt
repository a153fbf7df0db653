/*
 * Wraps an activity as a no-argument function that calls its animateSelectedParkIn method when
 * invoked.
 */
package app.dalvobex

import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Function reference to [DalvoBexActivity.animateSelectedParkIn]. */
class DalvoBexMethodRef(private val receiver: DalvoBexActivity) : Function0<Unit> {
    override operator fun invoke() { receiver.animateSelectedParkIn() }
}
