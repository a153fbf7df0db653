package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import android.widget.TextView

/** Hands the selected park's name to ParkNameObserver, which the activity's observers take as any value. */
class ParkNameCallback(private val activity: DalvoBexActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a String or null. Any other type throws ClassCastException here.
        ParkNameObserver(activity)(value as String?)
    }
}

/** ParkNameObserver's name for the pin-mode card's park name, where this layout shows it. */
val DalvoBexActivity.ActivityMapBinding.parkDetailsText: TextView
    get() = pinModeParkName
