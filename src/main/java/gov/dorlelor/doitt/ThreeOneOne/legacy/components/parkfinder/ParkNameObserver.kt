/*
 * Writes each observed park name into the details text, clearing it on null.
 */
package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

internal class ParkNameObserver(private val activity: DalvoBexActivity): (String?) -> Unit {
    override fun invoke(parkName: String?) {
        activity.binding.parkDetailsText.text = parkName
    }
}
