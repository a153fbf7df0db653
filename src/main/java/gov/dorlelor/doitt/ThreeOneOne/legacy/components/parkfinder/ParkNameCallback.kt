package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

/** Shows the selected park's name on the pin-mode card; a null name clears it. */
class ParkNameCallback(private val activity: DalvoBexActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.binding.pinModeParkName.text = value as String?
    }
}
