package app.errors

import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Shows or hides the "no parks match" box (kind 5, the only kind). */
class SearchErrorCallback(private val activity: DalvoBexActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a Boolean true shows the box; null or any other value hides it.
        activity.setSearchErrorVisible(value == true)
    }
}
