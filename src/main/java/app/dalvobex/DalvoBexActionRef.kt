/*
 * Wraps an activity as a no-argument function that calls its runPendingAction method on each
 * invocation.
 */
package app.dalvobex

import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Function reference to [DalvoBexActivity.runPendingAction]. */
class DalvoBexActionRef(private val receiver: DalvoBexActivity) : Function0<Unit> {
    override operator fun invoke() { receiver.runPendingAction() }
}
