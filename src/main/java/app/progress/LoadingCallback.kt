package app.progress

import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Shows the bottom progress bar while a park query runs (kind 4, the only kind). */
class LoadingCallback(private val activity: DalvoBexActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a Boolean true shows the bar; null or any other value hides it.
        activity.setProgressBarBottomVisible(value == true)
    }
}
